/*
 * Lists VIP recharge plans with name, price per period, daily cost and icon. A tap reports the
 * plan and its position to the caller's ItemClickListener.
 */
package com.melnodex.peiwan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.RechargeVipBean;
import com.melnodex.peiwan.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeVipListAdapter extends BaseQuickAdapter<RechargeVipBean.VipRuleBean, BaseViewHolder> {
    private ItemClickListener itemClickListener;

    public RechargeVipListAdapter(List<RechargeVipBean.VipRuleBean> vipBeanList) {
        super(R.layout.rechange_vip_list_item, vipBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeVipBean.VipRuleBean item) {
        helper.setText(R.id.vip_list_type, item.getName());
        // The price reads "¥" + money + "/" + day count + the day string; for example money 30 and
        // day_count 30 give "¥30/30" followed by the day word.
        helper.setText(R.id.vip_list_type_now_price, "¥" + item.getMoney() + "/" + item.getDay_count() + mContext.getResources().getString(R.string.day));
        helper.setText(R.id.vip_list_type_day_money, item.getDay_money());
        // The listener is replaced on every bind and reads the position when tapped.
        // itemClickListener is called without a check, so it must be set before rows are tapped.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickListener(helper.getPosition(), item);
            }
        });
        // The icon value goes through Utils.getCompleteImgUrl before loading; the other text
        // fields are used as given.
        GlideUtils.loadImgToView(Utils.getCompleteImgUrl(item.getIcon()), (ImageView) helper.getView(R.id.vip_list_icon_iv));
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped row's position together with the plan bound to it.
     */
    public interface ItemClickListener {
        void onItemClickListener(int pos, RechargeVipBean.VipRuleBean item);
    }

}

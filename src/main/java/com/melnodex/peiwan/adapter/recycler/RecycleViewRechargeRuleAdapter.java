/*
 * The grid of recharge options: each cell shows the coins and the price, and the cell whose id
 * was set with setSelectId is drawn selected.
 */
package com.melnodex.peiwan.adapter.recycler;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.RechangeRulesBean;

import java.util.List;

public class RecycleViewRechargeRuleAdapter extends BaseQuickAdapter<RechangeRulesBean.DataBean, BaseViewHolder> {
    private String selectId;

    public RecycleViewRechargeRuleAdapter(Context context, List<RechangeRulesBean.DataBean> data) {
        super(R.layout.item_recharge_rule, data);
    }

    public void setSelectId(String id) {
        selectId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechangeRulesBean.DataBean item) {
        helper.setText(R.id.item_recharge_coin_tv, item.getCoin() + ConfigModel.getInitData().getCurrency_name());
        helper.setText(R.id.item_recharge_money_tv, "¥ " + item.getMoney());
        helper.getConvertView().setSelected(item.getId().equals(selectId));
    }
}

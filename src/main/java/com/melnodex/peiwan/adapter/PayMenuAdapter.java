/*
 * The list of pay ways in the pay sheet; the row at the position set with setSelectPos is drawn
 * selected.
 */
package com.melnodex.peiwan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.RechangePayWayBean;

import java.util.List;

public class PayMenuAdapter extends BaseQuickAdapter<RechangePayWayBean.dataBean, BaseViewHolder> {
    private int selectPos = -1;

    public PayMenuAdapter(List<RechangePayWayBean.dataBean> data) {
        super(R.layout.item_pay_menu, data);
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechangePayWayBean.dataBean item) {
        helper.setText(R.id.item_pay_name_tv, item.getName());
        helper.getConvertView().setSelected(getData().indexOf(item) == selectPos);
    }
}

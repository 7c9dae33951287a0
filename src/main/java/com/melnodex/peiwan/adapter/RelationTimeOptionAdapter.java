/*
 * Shows relation duration options as a single-choice list. The chosen index lives in the adapter,
 * and only that row is drawn with the selected background.
 */
package com.melnodex.peiwan.adapter;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.OptionRelationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelationTimeOptionAdapter extends BaseQuickAdapter<OptionRelationModel, BaseViewHolder> {

    /**
     * -1 means nothing is selected, so no row matches before setSelect is called.
     */
    private int mSelectOptionPos = -1;

    public RelationTimeOptionAdapter(List<OptionRelationModel> list) {
        super(R.layout.item_option_relation, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionRelationModel item) {
        // Days "0" shows the permanent label; any other value is shown with a day suffix, so "7"
        // reads "7天". getDays must not return null.
        if (item.getDays().equals("0")) {
            helper.setText(R.id.item_tv_name, "永久");
        } else {
            helper.setText(R.id.item_tv_name, item.getDays() + "天");
        }
        if (mSelectOptionPos == helper.getPosition()) {
            helper.setBackgroundRes(R.id.item_tv_name, R.drawable.bg_option_relation_select);
        } else {
            helper.setBackgroundRes(R.id.item_tv_name, R.drawable.bg_option_relation_unselect);
        }
    }

    /**
     * Redraws every row, so the old choice loses its highlight and the new one gains it. A
     * position outside the list leaves all rows unselected.
     */
    public void setSelect(int pos) {
        //点击时间
        mSelectOptionPos = pos;
        //刷新数据
        notifyDataSetChanged();
    }

}

/*
 * Shows relation type options as a single-choice list labelled by title. The chosen index lives in
 * the adapter and only that row gets the selected background.
 */
package com.melnodex.peiwan.adapter;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.OptionRelationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelationTypeOptionAdapter extends BaseQuickAdapter<OptionRelationModel, BaseViewHolder> {

    /**
     * -1 means nothing is selected until setSelect is called.
     */
    private int mSelectOptionPos = -1;

    public RelationTypeOptionAdapter(List<OptionRelationModel> list) {
        super(R.layout.item_option_relation, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionRelationModel item) {
        helper.setText(R.id.item_tv_name, item.getTitle());
        // Every row sets one of the two backgrounds, so a recycled view never keeps a stale
        // highlight.
        if (mSelectOptionPos == helper.getPosition()) {
            helper.setBackgroundRes(R.id.item_tv_name, R.drawable.bg_option_relation_select);
        } else {
            helper.setBackgroundRes(R.id.item_tv_name, R.drawable.bg_option_relation_unselect);
        }
    }


    /**
     * Redraws every row, so the old choice is cleared and the new one highlighted. A position
     * outside the list selects nothing.
     */
    public void setSelect(int pos) {
        mSelectOptionPos = pos;
        //刷新数据
        notifyDataSetChanged();
    }
}

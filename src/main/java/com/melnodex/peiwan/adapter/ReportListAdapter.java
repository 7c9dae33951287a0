/*
 * The reasons to report a user for, the picked one ticked.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.ReportModel;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportModel, BaseViewHolder> {

    /**
     * mContext is set here so it holds the given context from construction on, not only once the
     * adapter creates its rows.
     */
    public ReportListAdapter(Context context, List<ReportModel> data) {
        super(R.layout.item_report, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportModel item) {
        // setVisible hides the tick without removing its space, so titles stay lined up; the tick
        // follows the model's isSelect flag, so picking a reason means changing the models and
        // refreshing.
        helper.setText(R.id.tv_title, item.getTitle())
                .setVisible(R.id.iv_select, item.isSelect());
    }
}

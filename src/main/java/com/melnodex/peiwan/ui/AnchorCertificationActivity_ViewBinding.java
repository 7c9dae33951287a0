/*
 * Binds AnchorCertificationActivity's top bar, category text and image grid, and routes its
 * category row and submit button to onClick.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AnchorCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AnchorCertificationActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewClassRow;

    private View viewSubmit;

    public AnchorCertificationActivity_ViewBinding(final AnchorCertificationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type,
        // and the message names the field.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.anchorSignTv = Utils.findRequiredViewAsType(source, R.id.real_name_certification_tv, "field 'anchorSignTv'", TextView.class);
        target.cardUploadRv = Utils.findRequiredViewAsType(source, R.id.anchor_cer_card_rv, "field 'cardUploadRv'", RecyclerView.class);
        viewClassRow = Utils.findRequiredView(source, R.id.real_name_certification_rl, "method 'onClick'");
        viewSubmit = Utils.findRequiredView(source, R.id.anchor_certification_submit_tv, "method 'onClick'");
        // The category row and the submit button both call the same target.onClick, so that method
        // has to tell them apart by the view it gets.
        for (View view : new View[]{viewClassRow, viewSubmit}) {
            // The debouncing listener drops a tap that arrives while an earlier one is still being
            // handled, which cuts down repeated calls from a quick double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AnchorCertificationActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.anchorSignTv = null;
        target.cardUploadRv = null;

        // The listeners are removed before the view references are dropped, so the views no longer
        // hold the activity.
        viewClassRow.setOnClickListener(null);
        viewClassRow = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        super.unbind();
    }
}

/*
 * Binds LoacationActivity's top bar, keyword box and place list; the screen sets its own click
 * handlers.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Only binds fields. No click handlers are bound here, so there are no listener fields to clear in
 * unbind.
 */
public class LoacationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoacationActivity target;

    public LoacationActivity_ViewBinding(final LoacationActivity target, View source) {
        super(target, source);

        // The target is kept so unbind can null the same three fields later.
        this.target = target;

        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        // The field name differs from the view id it is bound to: searchPoiEt is the et_key_word
        // box.
        target.searchPoiEt = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'searchPoiEt'", EditText.class);
        target.nearLocationRv = Utils.findRequiredViewAsType(source, R.id.near_location_rv, "field 'nearLocationRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoacationActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.searchPoiEt = null;
        target.nearLocationRv = null;

        super.unbind();
    }
}

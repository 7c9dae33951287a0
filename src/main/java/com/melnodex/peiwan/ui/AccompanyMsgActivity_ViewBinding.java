/*
 * Binds the chat list screen's top bar.
 */
package com.melnodex.peiwan.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccompanyMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccompanyMsgActivity target;

    public AccompanyMsgActivity_ViewBinding(final AccompanyMsgActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks qmui_top_bar or that view is not a
        // QMUITopBar, so a layout change fails at bind time.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        AccompanyMsgActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;

        // The view's own field is cleared before the base class clears what it bound.
        super.unbind();
    }
}

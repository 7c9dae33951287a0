/*
 * Stand-in for XPopup's LoadingPopupView (not served): a spinner with a line of text in the
 * middle of the screen, shown and dismissed around network calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.melnodex.peiwan.R;

public class LoadingPopupView extends CenterPopupView {
    private final String title;

    public LoadingPopupView(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_loading;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.xpopup_title)).setText(title);
    }
}

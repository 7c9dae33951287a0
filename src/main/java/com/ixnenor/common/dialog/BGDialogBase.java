/*
 * Base of the app's own dialogs: a frameless dialog whose window spans the screen width by
 * default. showBottom and showCenter place the window and show it; padding sets the space (px)
 * between the window edge and the content, setWidth/setHeight its size in px. getContentView is
 * the root of the layout given to setContentView.
 */
package com.ixnenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.common.R;

public class BGDialogBase extends Dialog {
    private View contentView;

    public BGDialogBase(Context context) {
        this(context, R.style.BGDialog);
    }

    public BGDialogBase(Context context, int theme) {
        super(context, theme);
        // A floating window's decor, once made, would lay the window out to wrap its content.
        getWindow().getDecorView();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
        // A floating window's first content sets its size to wrap; the width spans the screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public View getContentView() {
        return contentView;
    }

    public void showBottom() {
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }

    public void showCenter() {
        getWindow().setGravity(Gravity.CENTER);
        show();
    }

    public void paddings(int padding) {
        padding(padding, padding, padding, padding);
    }

    public void padding(int left, int top, int right, int bottom) {
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }

    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    public String getStringStr(int resId) {
        return getContext().getString(resId);
    }
}

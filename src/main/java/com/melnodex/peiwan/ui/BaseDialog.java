/*
 * Base of the app's plain dialogs: a frameless dialog (field dialog) showing the layout setRes
 * names, its views bound with ButterKnife, then init(). setTrans clears the window's background
 * and setWith sizes the window to a share of the screen's width once shown.
 */
package com.melnodex.peiwan.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.melnodex.peiwan.R;

import butterknife.ButterKnife;

public abstract class BaseDialog {
    protected Dialog dialog;

    public BaseDialog(Context context) {
        dialog = new Dialog(context, R.style.BGDialog);
        View view = LayoutInflater.from(context).inflate(setRes(), null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }

    public void init() {
    }

    protected void setTrans() {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void setWith(float share) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * share);
        dialog.getWindow().setAttributes(params);
    }

    public void show() {
        dialog.show();
    }

    public abstract int setRes();
}

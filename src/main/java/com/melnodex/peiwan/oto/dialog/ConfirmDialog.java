/*
 * Yes/no dialog built by chained setters: title, message, left and right button texts, and a
 * darker look for the voice room. Either button closes it and then calls the callback.
 */
package com.melnodex.peiwan.oto.dialog;

import android.content.Context;
import android.graphics.Color;

import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.melnodex.peiwan.R;

/**
 * Each setter writes straight into a view that YouXinStyleTextDialog owns (tipTitle, content,
 * cancel, confirm) and returns this, so a dialog is built in one chain, e.g. new
 * ConfirmDialog(ctx).setTitle(t).setContent(c).setCallback(cb).
 */
public class ConfirmDialog extends YouXinStyleTextDialog {

    public interface ConfirmDialogCallback {
        void onClickLeft();

        void onClickRight();
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * The title goes through setTipContent, not into the content view; the message text is set by
     * setContent.
     */
    public ConfirmDialog setTitle(String title) {
        setTipContent(title);
        return this;
    }

    public ConfirmDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public ConfirmDialog setLeftButton(String text) {
        cancel.setText(text);
        return this;
    }

    public ConfirmDialog setRightButton(String text) {
        confirm.setText(text);
        return this;
    }

    /**
     * Only the background and the title and message colours change; the button texts and colours
     * are left as they are.
     */
    public ConfirmDialog setLiveRoomType() {
        getContentView().setBackgroundResource(R.drawable.bg_dialog_dark_r10);
        tipTitle.setTextColor(Color.WHITE);
        content.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * The right button is the base dialog's confirm button and the left one its cancel button, so
     * a confirm click reaches onClickRight and a cancel click reaches onClickLeft. The callback is
     * only used on a click, so a null callback fails at that click and not here.
     */
    public ConfirmDialog setCallback(ConfirmDialogCallback callback) {
        setSelectItemListener(new SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                callback.onClickRight();
            }

            @Override
            public void onCancleClickListener() {
                callback.onClickLeft();
            }
        });
        return this;
    }
}

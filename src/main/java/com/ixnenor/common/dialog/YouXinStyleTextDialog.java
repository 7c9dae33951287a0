/*
 * Centered question dialog: an optional title, a message and a cancel and a confirm button.
 * Either button closes the dialog and then tells the SelectItemListener which one was tapped.
 */
package com.ixnenor.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.common.R;

public class YouXinStyleTextDialog extends BGDialogBase {
    protected final TextView tipTitle;
    protected final TextView content;
    protected final TextView cancel;
    protected final TextView confirm;
    /**
     * Only one listener is held. BestFriendDialog and PremissionDialog install their own adapter
     * here from their constructors, so calling this method on them replaces that adapter and
     * bypasses their listeners.
     */
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onConfimClickListener();

        void onCancleClickListener();
    }

    public YouXinStyleTextDialog(Context context) {
        super(context);
        // The layout must be inflated before the findViewById calls below, or they would find no
        // views and the final fields would be null.
        setContentView(R.layout.dialog_youxin_style_text);
        // This overrides the MATCH_PARENT width set in BGDialogBase. For example, a 1080 px wide
        // screen gives 864 px, and the cast drops any fraction.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        tipTitle = findViewById(R.id.tv_tip_title);
        content = findViewById(R.id.tv_content);
        cancel = findViewById(R.id.tv_cancel);
        confirm = findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(this::onClick);
        confirm.setOnClickListener(this::onClick);
    }

    /**
     * The dialog is dismissed before the listener runs, so a listener can open another dialog
     * without this one still showing. Any view other than confirm counts as cancel.
     */
    private void onClick(View v) {
        dismiss();
        if (selectItemListener == null) return;
        if (v == confirm) {
            selectItemListener.onConfimClickListener();
        } else {
            selectItemListener.onCancleClickListener();
        }
    }

    public void setContent(String text, String cancelText, String confirmText) {
        content.setText(text);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
    }

    /**
     * The title is only ever made visible here, and nothing in the class hides it again.
     */
    public void setTipContent(String title) {
        tipTitle.setText(title);
        tipTitle.setVisibility(View.VISIBLE);
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}

/*
 * Tells the user a permission is needed: the message with a cancel button and a button that
 * leads to the settings. Either button closes the dialog, then calls its listener if one is set.
 */
package com.ixnenor.common.dialog;

import android.content.Context;

import com.example.common.R;

public class PremissionDialog extends YouXinStyleTextDialog {
    private ConfimClickListener confimClickListener;
    private CancelClickListener cancelClickListener;

    public interface ConfimClickListener {
        void onConfimClickListener();
    }

    public interface CancelClickListener {
        void onCancelClickListener();
    }

    public PremissionDialog(Context context, String msg) {
        super(context);
        setContent(msg, context.getString(R.string.cancel), context.getString(R.string.premission_to_setting));
        setSelectItemListener(new SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                if (confimClickListener != null) confimClickListener.onConfimClickListener();
            }

            @Override
            public void onCancleClickListener() {
                if (cancelClickListener != null) cancelClickListener.onCancelClickListener();
            }
        });
    }

    public void setConfimClickListener(ConfimClickListener confimClickListener) {
        this.confimClickListener = confimClickListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }
}

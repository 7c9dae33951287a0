/*
 * Bottom sheet of the feed's publish button: publish a post, publish a short video, or cancel.
 * The choice goes to the SelectItemListener after the sheet closes.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;

public class PushDynamicOrVideoDialog extends BGDialogBase {

    public interface SelectItemListener {
        void onPushDynamicListener();

        void onPushVideoListener();
    }

    private SelectItemListener selectItemListener;

    public PushDynamicOrVideoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_push_dynamic_or_video);
        findViewById(R.id.tv_push_dynamic).setOnClickListener(v -> {
            dismiss();
            if (selectItemListener != null) selectItemListener.onPushDynamicListener();
        });
        findViewById(R.id.tv_push_video).setOnClickListener(v -> {
            dismiss();
            if (selectItemListener != null) selectItemListener.onPushVideoListener();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}

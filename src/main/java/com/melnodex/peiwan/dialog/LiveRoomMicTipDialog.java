/*
 * A small centred notice in the voice room: one line of text and one button that closes it. The
 * seat grid uses it to say why a seat cannot be taken (for example a dispatch-room seat that is
 * already held).
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;

public class LiveRoomMicTipDialog extends BGDialogBase {
    private final TextView tvContent;
    private final TextView tvButton;

    public LiveRoomMicTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_live_room_mic_tip);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
        tvContent = findViewById(R.id.tv_tip_content);
        tvButton = findViewById(R.id.tv_tip_button);
        tvButton.setOnClickListener(v -> dismiss());
    }

    /**
     * The notice text and the label of the closing button.
     */
    public void setContent(String content, String button) {
        tvContent.setText(content);
        tvButton.setText(button);
    }
}

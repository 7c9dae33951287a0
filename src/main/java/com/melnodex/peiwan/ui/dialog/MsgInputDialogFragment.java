/*
 * The chat input of the voice room, a text box with a send button over the keyboard. Plain text
 * goes out through RoomCallBack.onRoomCallbackSendMsg (IM 0). After setAtPeopleInputData the box
 * starts with "@nickname " and, while that mention is still in the text, the message goes out
 * through onRoomCallbackSendAtMsg (IM 70) with the mentioned user's id and nickname.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.json.AtUserBean;

public class MsgInputDialogFragment extends DialogFragment {
    private final Context context;
    private final RoomCallBack roomCallBack;
    private EditText etInput;
    /**
     * The user mentioned through setAtPeopleInputData, until a message is sent.
     */
    private AtUserBean atUser;

    public MsgInputDialogFragment(Context context, RoomCallBack roomCallBack) {
        this.context = context;
        this.roomCallBack = roomCallBack;
    }

    /**
     * What the fragment manager calls to restore the box when the screen is recreated.
     */
    public MsgInputDialogFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored box has lost its room callback: it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_msg_input, container, false);
        etInput = view.findViewById(R.id.et_msg_input);
        view.findViewById(R.id.tv_msg_send).setOnClickListener(v -> send());
        if (atUser != null) showAt();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        if (etInput != null) etInput.requestFocus();
    }

    /**
     * Mentions the user: the box gets "@nickname " in front of what was typed.
     */
    public void setAtPeopleInputData(AtUserBean atUserBean) {
        atUser = atUserBean;
        if (etInput != null) showAt();
    }

    private String atText() {
        return "@" + atUser.getNickName() + " ";
    }

    private void showAt() {
        String text = etInput.getText().toString();
        if (!text.startsWith(atText())) {
            etInput.setText(atText() + text);
        }
        etInput.setSelection(etInput.getText().length());
    }

    private void send() {
        String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort(context.getString(R.string.dialogs_msg_empty));
            return;
        }
        if (atUser != null && text.contains("@" + atUser.getNickName())) {
            roomCallBack.onRoomCallbackSendAtMsg(text, atUser.getNickName(), atUser.getUid());
        } else {
            roomCallBack.onRoomCallbackSendMsg(text);
        }
        atUser = null;
        etInput.setText("");
        dismiss();
    }
}

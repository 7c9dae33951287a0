/*
 * The user's private conversations inside the voice room: a bottom sheet holding the messages
 * page (ConversationFragment), so a chat can be opened without leaving the room.
 */
package com.melnodex.peiwan.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.chat.conversation.ConversationFragment;

/**
 * The conversation list is a child fragment, so it lives and is restored with this dialog.
 */
public class PrivateMsgDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_private_msg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the ConversationFragment on its
        // own. Adding only when the container is empty avoids stacking a second one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_private_msg) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_private_msg, new ConversationFragment()).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is shown without one; the window is then left as it
        // is.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and sixty percent of the display height, e.g. 2400 px gives 1440 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.6));
        }
    }
}

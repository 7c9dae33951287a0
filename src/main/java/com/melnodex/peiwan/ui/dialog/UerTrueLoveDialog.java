/*
 * The contribution rank of one seated user ("true love"), a bottom sheet: the title, a "?" that
 * explains the rank (RankExplainDialog) and the rank list itself, VoiceUserTicketRankListFragment
 * (who gave that user the most in this room; for a room manager, the clear button that clears the
 * user's seat count through RoomCallBack.onRoomCallbackClearTicket, IM 92).
 */
package com.melnodex.peiwan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.RankExplainDialog;
import com.melnodex.peiwan.fragment.VoiceUserTicketRankListFragment;
import com.melnodex.peiwan.inter.RoomCallBack;

public class UerTrueLoveDialog extends DialogFragment {
    private final FragmentActivity activity;
    private final String name;
    private final VoiceUserTicketRankListFragment rankList;

    /**
     * @param hostPermission the viewer manages the room: offers clearing the count
     * @param userId         the seated user whose givers are listed
     * @param voiceId        the room's voice id
     * @param name           the seated user's nickname, shown in the title
     */
    public UerTrueLoveDialog(Context context, boolean hostPermission, String userId, String voiceId, String name, RoomCallBack roomCallBack) {
        activity = (FragmentActivity) context;
        this.name = name;
        rankList = VoiceUserTicketRankListFragment.newInstance(hostPermission, userId, voiceId, name);
        rankList.setRoomCallBack(roomCallBack);
        rankList.setOnDismiss(this::dismiss);
    }

    /**
     * What the fragment manager calls to restore the dialog when the screen is recreated.
     */
    public UerTrueLoveDialog() {
        activity = null;
        name = null;
        rankList = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog has lost its user and callbacks: it closes.
        if (savedInstanceState != null) dismiss();
    }

    public void show() {
        show(activity.getSupportFragmentManager(), "true_love");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BGDialogBase dialog = new BGDialogBase(requireActivity());
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_true_love_rank, container, false);
        ((TextView) view.findViewById(R.id.tv_true_love_title)).setText(getString(R.string.dialogs_true_love_title,
                TextUtils.isEmpty(name) ? "" : name));
        view.findViewById(R.id.tv_true_love_explain).setOnClickListener(v -> new RankExplainDialog(activity).show());
        // A restored dialog gets its rank list back from the child fragments.
        if (rankList != null) getChildFragmentManager().beginTransaction().replace(R.id.fl_true_love, rankList).commit();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((BGDialogBase) getDialog()).setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
    }
}

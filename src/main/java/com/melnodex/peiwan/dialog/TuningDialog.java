/*
 * Tunes the user's own voice: a reverb preset (the list position is the RTC preset, 0 = none)
 * and ear monitoring on or off. It starts from the saved choices (RTCManager.getVoiceReverb /
 * getEarSet) and hands each change to the room (onRoomCallbackSetVoiceRever,
 * onRoomCallbackEnableInEarMonitoring), which applies it through RTC and saves it.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.ui.live.service.RTCManager;

public class TuningDialog extends BGDialogBase {
    private RoomCallBack roomCallBack;

    public TuningDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tuning);
        setCanceledOnTouchOutside(true);
        RadioGroup rgReverb = findViewById(R.id.rg_tuning_reverb);
        int saved = RTCManager.getVoiceReverb();
        if (saved >= 0 && saved < rgReverb.getChildCount()) {
            ((RadioButton) rgReverb.getChildAt(saved)).setChecked(true);
        }
        rgReverb.setOnCheckedChangeListener((group, checkedId) -> {
            int preset = group.indexOfChild(group.findViewById(checkedId));
            if (preset >= 0 && roomCallBack != null) roomCallBack.onRoomCallbackSetVoiceRever(preset);
        });
        CompoundButton swEar = findViewById(R.id.sw_tuning_ear);
        swEar.setChecked(RTCManager.getEarSet());
        swEar.setOnCheckedChangeListener((button, checked) -> {
            if (roomCallBack != null) roomCallBack.onRoomCallbackEnableInEarMonitoring(checked);
        });
    }

    public void show(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
        showBottom();
    }
}

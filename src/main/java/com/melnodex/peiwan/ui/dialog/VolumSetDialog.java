/*
 * Sets how loud the room plays (0 to 100, 100 the original volume): a bar that starts at the
 * room's current volume and hands each change to the room (RoomCallBack.onRoomCallbackSetVolume),
 * which sets RTC's playback volume.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;

public class VolumSetDialog extends BGDialogBase {
    private RoomCallBack roomCallBack;

    public VolumSetDialog(Context context, int voiceVolume) {
        super(context);
        setContentView(R.layout.dialog_volum_set);
        setCanceledOnTouchOutside(true);
        TextView tvValue = findViewById(R.id.tv_volum_value);
        SeekBar sbVolum = findViewById(R.id.sb_volum);
        sbVolum.setMax(100);
        sbVolum.setProgress(voiceVolume);
        tvValue.setText(String.valueOf(voiceVolume));
        sbVolum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvValue.setText(String.valueOf(progress));
                if (fromUser && roomCallBack != null) roomCallBack.onRoomCallbackSetVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void show(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
        showBottom();
    }
}

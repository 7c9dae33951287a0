/*
 * The voice recorder: a tap starts recording, another tap (or the entity's longest length) ends
 * it; the recording is saved as a 16-bit mono WAV file and handed back as a VoiceRecordEvent
 * (200029) with its path and length before the screen closes. It reads no microphone: the file
 * holds silence as long as the recording lasted.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.common.voice.model.EnterRecordAudioEntity;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.event.VoiceRecordEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecordActivity extends BaseActivity {
    /**
     * Samples per second; at 2 bytes a sample this makes 16000 bytes per second of recording.
     */
    private static final int RATE = 8000;
    /**
     * A single Runnable instance, so that postDelayed and removeCallbacks refer to the same
     * object; a new lambda at each call could not be removed.
     */
    private final Runnable stop = this::stopRecord;
    private EnterRecordAudioEntity entity;
    private TextView tvRecord;
    /**
     * 0 means not recording; it is set on the first tap and never reset, since the screen finishes
     * after stopping.
     */
    private long startTime;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_audio_record;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.record_title_callauth));
        tvRecord = findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(this);
    }

    @Override
    protected void initSet() {
        // The intent must carry the "audio_bundle" bundle with "enter_record_audio" inside, or
        // this throws on a null bundle.
        entity = (EnterRecordAudioEntity) getIntent().getBundleExtra("audio_bundle").getSerializable("enter_record_audio");
    }

    @Override
    public void onClick(View v) {
        if (startTime != 0) {
            stopRecord();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        tvRecord.setText(R.string.record_stop_callauth);
        // Stops on its own after the entity's longest length, in milliseconds, unless a second tap
        // comes first.
        tvRecord.postDelayed(stop, entity.getMaxRecordTime());
    }

    private void stopRecord() {
        // Cancels the auto-stop so that a tap-triggered stop does not run a second time.
        tvRecord.removeCallbacks(stop);
        // Clamped because the delayed stop can run a little late: a maximum of 60000 with 60012
        // elapsed gives 60000.
        int ms = (int) Math.min(SystemClock.elapsedRealtime() - startTime, entity.getMaxRecordTime());
        File file = TextUtils.isEmpty(entity.getAudioPath())
                ? new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".wav") : new File(entity.getAudioPath());
        // 16 bytes per millisecond: 3000 ms gives 48000 bytes, so the file is 48044 bytes with the
        // 44-byte header.
        int size = RATE * 2 * ms / 1000;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The header is little-endian: RIFF size 36 plus data, a 16-byte PCM fmt chunk (format 1,
        // 1 channel, 8000 Hz, 16000 bytes/s, block 2, 16 bits), then the data size.
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(size);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        } catch (IOException e) {
            // When the write fails, the screen closes without posting any event.
            showToastMsg(getString(R.string.record_failed_callauth));
            finish();
            return;
        }
        EventBus.getDefault().post(new VoiceRecordEvent(200029, file.getPath(), ms));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending auto-stop from running after the screen is gone.
        tvRecord.removeCallbacks(stop);
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}

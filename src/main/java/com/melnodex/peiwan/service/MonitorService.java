/*
 * Watches the phone's sound while a voice room is open (the room starts it). When another app
 * takes the audio focus, a phone call for instance, the room's music pauses and
 * CuckooApplication.isMute is set; when the focus comes back, the flag is cleared and music it
 * paused resumes. It stops with the app's task.
 */
package com.melnodex.peiwan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.IBinder;

import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.event.music.EventResumePauseMusic;
import com.melnodex.peiwan.ui.live.service.MusicManager;

import org.greenrobot.eventbus.EventBus;

public class MonitorService extends Service {
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    /** The music was playing when the focus was lost, so it resumes when the focus returns. */
    private boolean pausedByFocusLoss;

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            CuckooApplication.isMute = true;
            MusicManager music = MusicManager.getInstance();
            if (music.isPlaying() && !music.isPause()) {
                pausedByFocusLoss = true;
                EventBus.getDefault().post(new EventResumePauseMusic(false, true));
            }
        } else if (change == AudioManager.AUDIOFOCUS_GAIN) {
            CuckooApplication.isMute = false;
            if (pausedByFocusLoss) {
                pausedByFocusLoss = false;
                EventBus.getDefault().post(new EventResumePauseMusic(true, false));
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (focusRequest == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setOnAudioFocusChangeListener(focusListener)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (audioManager != null && focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

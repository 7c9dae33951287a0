/*
 * Plays one voice clip at a time from a URL or a local path with MediaPlayer; starting a clip
 * stops the one before, and stopAudio stops whatever is playing.
 */
package com.melnodex.peiwan.audiorecord;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlaybackManager {
    private static AudioPlaybackManager instance;
    private MediaPlayer player;

    public static synchronized AudioPlaybackManager getInstance() {
        if (instance == null) instance = new AudioPlaybackManager();
        return instance;
    }

    public void playAudio(String url) {
        stopAudio();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(url);
        } catch (IOException e) {
            stopAudio();
            return;
        }
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(done -> stopAudio());
        mp.prepareAsync();
    }

    public void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

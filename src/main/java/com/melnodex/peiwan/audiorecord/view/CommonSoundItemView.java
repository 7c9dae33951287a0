/*
 * A user's voice introduction: shows its length in seconds, and toggle plays the recording from
 * its url or stops it. Playing stops by itself at the end or when the view leaves the window.
 */
package com.melnodex.peiwan.audiorecord.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;

public class CommonSoundItemView extends AppCompatTextView {
    private String url;
    private MediaPlayer player;

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSound(String url, String seconds) {
        this.url = url;
        setText(seconds + "''");
        setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
    }

    public void toggle() {
        if (player != null) {
            stop();
            return;
        }
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> stop());
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            setSelected(true);
        } catch (IOException e) {
            stop();
        }
    }

    private void stop() {
        if (player == null) return;
        player.release();
        player = null;
        setSelected(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

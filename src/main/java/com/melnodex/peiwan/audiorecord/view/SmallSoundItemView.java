/*
 * A small voice item: a play label, with the clip's length once setTimeVisible shows it;
 * playSound plays the clip.
 */
package com.melnodex.peiwan.audiorecord.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.audiorecord.AudioPlaybackManager;
import com.melnodex.peiwan.audiorecord.entity.AudioEntity;

/**
 * A text view whose label show() rebuilds whenever the clip or the time flag changes; playSound
 * hands the clip's url to AudioPlaybackManager.getInstance().
 */
public class SmallSoundItemView extends AppCompatTextView {
    private AudioEntity sound;
    private boolean timeVisible;

    public SmallSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundData(AudioEntity sound) {
        this.sound = sound;
        show();
    }

    /**
     * When passing true, call setSoundData first, because show() then reads the clip's length and
     * style.
     */
    public void setTimeVisible(boolean timeVisible) {
        this.timeVisible = timeVisible;
        show();
    }

    private void show() {
        String label = getContext().getString(R.string.sound_play_callauth);
        // With the default style "%d”" and a duration of 5, the label becomes the play text, a
        // space, then "5”".
        setText(timeVisible ? label + " " + String.format(sound.getDurationStyle(), sound.getDuration()) : label);
    }

    public void playSound() {
        AudioPlaybackManager.getInstance().playAudio(sound.getUrl());
    }
}

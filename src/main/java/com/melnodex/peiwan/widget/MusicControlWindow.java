/*
 * The room's music controls in a drop-down window: the playing song, previous / play-pause /
 * next, a progress bar and a volume bar, and a close button that stops the music. The buttons and
 * bars post the music events (EventPlayBeforeMusic, EventResumePauseMusic, EventPlayNextMusic,
 * EventSetSpeedMusic, EventSetVolumeMusic) that the room hands to MusicManager. refresh() redraws
 * it from MusicManager; the WindowDismissListener hears when it closes and when the music is
 * closed.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.music.EventPlayBeforeMusic;
import com.melnodex.peiwan.event.music.EventPlayNextMusic;
import com.melnodex.peiwan.event.music.EventResumePauseMusic;
import com.melnodex.peiwan.event.music.EventSetSpeedMusic;
import com.melnodex.peiwan.event.music.EventSetVolumeMusic;
import com.melnodex.peiwan.ui.live.music.LiveSongModel;
import com.melnodex.peiwan.ui.live.service.MusicManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no music state of its own: each button posts its event and then calls refresh(), which
 * reads MusicManager back, so what the window shows reflects whatever MusicManager reports at that
 * moment. The constructor wires every control and ends with one refresh(). The close button is the
 * one control that calls MusicManager directly instead of posting an event. Bar lets each seek bar
 * override only the callback it uses.
 */
public class MusicControlWindow extends PopupWindow {
    private final TextView tvTitle;
    private final TextView tvPlay;
    private final SeekBar sbProgress;
    private final SeekBar sbVolume;
    private WindowDismissListener windowDismissListener;

    public MusicControlWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A null parent is passed because the popup supplies its own container.
        View view = LayoutInflater.from(context).inflate(R.layout.window_music_control, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        tvTitle = view.findViewById(R.id.tv_music_control_title);
        tvPlay = view.findViewById(R.id.tv_music_control_play);
        sbProgress = view.findViewById(R.id.sb_music_control_progress);
        sbVolume = view.findViewById(R.id.sb_music_control_volume);
        view.findViewById(R.id.tv_music_control_before).setOnClickListener(v -> {
            EventBus.getDefault().post(new EventPlayBeforeMusic());
            // refresh() runs right after posting, so it shows the new song only if a subscriber
            // has already acted on the event.
            refresh();
        });
        view.findViewById(R.id.tv_music_control_next).setOnClickListener(v -> {
            EventBus.getDefault().post(new EventPlayNextMusic());
            refresh();
        });
        tvPlay.setOnClickListener(v -> {
            // Resume when nothing plays or playback is paused: playing and not paused gives
            // resume=false, so the event is (false, true), a pause request.
            boolean resume = !MusicManager.getInstance().isPlaying() || MusicManager.getInstance().isPause();
            EventBus.getDefault().post(new EventResumePauseMusic(resume, !resume));
            refresh();
        });
        view.findViewById(R.id.tv_music_control_close).setOnClickListener(v -> {
            // Stops through MusicManager itself, then dismisses, which also fires the dismiss
            // listener below before onMusicCloseListener runs.
            MusicManager.getInstance().stopMusic();
            dismiss();
            if (windowDismissListener != null) windowDismissListener.onMusicCloseListener();
        });
        sbProgress.setOnSeekBarChangeListener(new Bar() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Posts only when the drag ends, so one drag sends one seek; the value is in the
                // units of getDuration(), which refresh() sets as the bar's max.
                EventBus.getDefault().post(new EventSetSpeedMusic(seekBar.getProgress()));
            }
        });
        // Volume runs from 0 to 100, the range sent in EventSetVolumeMusic.
        sbVolume.setMax(100);
        sbVolume.setOnSeekBarChangeListener(new Bar() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps refresh()'s own setProgress from posting a volume event
                // back.
                if (fromUser) EventBus.getDefault().post(new EventSetVolumeMusic(progress));
            }
        });
        setOnDismissListener(() -> {
            if (windowDismissListener != null) windowDismissListener.onWindowDismissListener();
        });
        refresh();
    }

    /**
     * Shows window below anchor, moved by xoff / yoff px.
     */
    public void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        // Shows the window passed in, not this one, below the anchor.
        window.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Redraws the song, the play-pause button, the progress and the volume from MusicManager.
     */
    public void refresh() {
        MusicManager manager = MusicManager.getInstance();
        LiveSongModel song = manager.getPlayingMusicModel();
        Context context = getContentView().getContext();
        tvTitle.setText(song == null ? context.getString(R.string.music_control_none) : song.getTitle());
        // Counts as playing only while isPlaying is true and isPause is false, the same test the
        // play button inverts.
        boolean playing = manager.isPlaying() && !manager.isPause();
        tvPlay.setText(playing ? R.string.music_control_pause : R.string.music_control_play);
        // A negative duration is clamped to a max of 0.
        sbProgress.setMax(Math.max(manager.getDuration(), 0));
        sbProgress.setProgress(manager.getCurrentPosition());
        // The bar can't be dragged with no song or while the duration is 0 or below.
        sbProgress.setEnabled(song != null && manager.getDuration() > 0);
        sbVolume.setProgress(manager.getVolume());
    }

    public void setWindowDismissListener(WindowDismissListener windowDismissListener) {
        this.windowDismissListener = windowDismissListener;
    }

    public interface WindowDismissListener {
        void onWindowDismissListener();

        void onMusicCloseListener();
    }

    /** A bar listener that only needs the methods it overrides. */
    private abstract static class Bar implements SeekBar.OnSeekBarChangeListener {
        /**
         * Empty by default; the volume bar overrides it.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        /**
         * Unused by both bars, left empty.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Empty by default; the progress bar overrides it to seek.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}

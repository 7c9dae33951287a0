/*
 * Plays one video full screen (VIDEO_URL, a web address or a local file), showing its cover
 * (COVER_URL) until the video starts. Tapping the video pauses or resumes it; it loops.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

/**
 * Only initView and onPause do work. The other overrides are empty because the screen loads
 * nothing else.
 */
public class CuckooSmallVideoPlayerActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_small_video_player;
    }

    @Override
    protected void initView() {
        // Kept in a field because onPause needs the same view after initView has ended.
        videoView = findViewById(R.id.video_view);
        ImageView cover = findViewById(R.id.iv_cover);
        GlideUtils.loadImgToView(getIntent().getStringExtra("COVER_URL"), cover);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Runs once the source set at the end of initView is ready to play. It turns on looping,
        // hides the cover and starts playback, so the cover stays visible until the video can
        // actually begin.
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            cover.setVisibility(View.GONE);
            videoView.start();
        });
        // One tap toggles between pause and play, based on isPlaying at the moment of the tap.
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
        // The source is given last, after both listeners are registered, so preparation always
        // finds the prepared listener in place.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("VIDEO_URL")));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is hidden. Nothing in this class restarts it, so the
        // user taps the video to go on.
        videoView.pause();
    }

    @Override
    protected void initSet() {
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

/*
 * Shows an emoji over a seat (or a call avatar) for a few seconds. bind(uid) ties the view to the
 * user now on the seat; a different user (or "0" for an empty seat) clears whatever emoji is still
 * showing. shoEmoji loads the emoji image from its URL (GIFs and WebPs animate) and hides it again
 * after SHOW_MS; a newer emoji replaces the one showing.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;

public class LiveEmojiView extends AppCompatImageView {
    private static final long SHOW_MS = 3000;

    private String uid = "";

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    public LiveEmojiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String uid) {
        String newUid = uid == null ? "" : uid;
        if (!newUid.equals(this.uid)) clear();
        this.uid = newUid;
    }

    public void shoEmoji(LiveRoomCenterView.EMOJ emoj) {
        if (emoj == null || TextUtils.isEmpty(emoj.getUrl())) return;
        removeCallbacks(hide);
        setVisibility(VISIBLE);
        Glide.with(this).load(emoj.getUrl()).into(this);
        postDelayed(hide, SHOW_MS);
    }

    private void clear() {
        removeCallbacks(hide);
        setImageDrawable(null);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}

/*
 * The entry banner of the room: each user added with addItem (nickname, avatar and the car they
 * ride in) slides in as "avatar nickname joined" for a few seconds, one after another, and the
 * banner hides when none is left. Items wait until start(); stop() drops them.
 */
package com.melnodex.peiwan.ui.live.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;

import java.util.ArrayDeque;

public class JoinRoomAnimView extends LinearLayout {
    /**
     * Each banner stays on screen this long from the moment it appears, and the slide-in takes the
     * first 400 ms of it.
     */
    private static final long SHOW_MS = 3000;

    /**
     * First in, first out: addItem appends to the tail and showNext takes from the head.
     */
    private final ArrayDeque<AnimInfoModel> queue = new ArrayDeque<>();
    /**
     * Runs the timer that moves to the next banner; stop removes everything posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView avatar;
    private final TextView text;
    /**
     * Set only by start and cleared by stop, so items added before start, or after stop, wait in
     * the queue.
     */
    private boolean running;
    /**
     * True while a banner is up; it keeps a new addItem from cutting the current one short.
     */
    private boolean showing;

    public JoinRoomAnimView(Context context) {
        this(context, null);
    }

    public JoinRoomAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_join_room_anim, this, true);
        avatar = findViewById(R.id.iv_join_avatar);
        text = findViewById(R.id.tv_join_text);
        setVisibility(GONE);
    }

    /**
     * With items queued the first shows at once, and with none queued the view stays hidden.
     */
    public void start() {
        running = true;
        showNext();
    }

    public void stop() {
        running = false;
        showing = false;
        queue.clear();
        // Cancelling the pending timer means a stopped view does not bring up another banner
        // later.
        handler.removeCallbacksAndMessages(null);
        clearAnimation();
        setVisibility(GONE);
    }

    public void addItem(AnimInfoModel model) {
        queue.add(model);
        // Returns at once while a banner is showing, so the item waits for the timer. Two items
        // added while running show at 0 ms and 3000 ms, and the view hides at 6000 ms.
        showNext();
    }

    private void showNext() {
        if (!running || showing) return;
        AnimInfoModel model = queue.poll();
        // The queue is empty, so the banner hides until the next addItem.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        showing = true;
        GlideUtils.loadAvatarImgToView(model.getAvatar(), avatar);
        text.setText(getContext().getString(R.string.views_join_banner, model.getNickname()));
        setVisibility(VISIBLE);
        // Slides in from one parent width to the right, off screen, to its laid-out place with no
        // vertical movement.
        TranslateAnimation slideIn = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(400);
        startAnimation(slideIn);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // showing must be cleared before showNext runs, or its guard would return and the
                // queue would stall.
                showing = false;
                showNext();
            }
        }, SHOW_MS);
    }

    /**
     * One entry: who joined, their avatar, and the car animation they ride in.
     */
    public static class AnimInfoModel {
        private String nickname;
        private String avatar;
        private String carSvgaUrl;

        public AnimInfoModel(String nickname, String avatar, String carSvgaUrl) {
            this.nickname = nickname;
            this.avatar = avatar;
            this.carSvgaUrl = carSvgaUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCarSvgaUrl() {
            return carSvgaUrl;
        }
    }
}

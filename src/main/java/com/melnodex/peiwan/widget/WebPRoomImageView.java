/*
 * The speaking ring over a seat or host avatar. bind(uid, image) shows the image (a resource or a
 * URL, usually an animated WebP) while that user talks: an animated WebpDrawable plays once and
 * the view hides when it ends; a still image hides after a short hold. Binding the same user again
 * while the ring shows only keeps it up longer instead of restarting it.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class WebPRoomImageView extends AppCompatImageView {
    /** How long a still ring stays after the last bind. */
    private static final long HOLD_MS = 1200;

    private int boundUid = -1;
    private boolean showing;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            showing = false;
            setVisibility(INVISIBLE);
        }
    };

    public WebPRoomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(int uid, int resId) {
        show(uid, Glide.with(this).load(resId));
    }

    public void bind(int uid, String url) {
        show(uid, Glide.with(this).load(url));
    }

    private void show(int uid, RequestBuilder<Drawable> request) {
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        if (showing && uid == boundUid) {
            // Same speaker: an animation still playing ends by itself, a still ring is held on.
            if (!(getDrawable() instanceof WebpDrawable)) postDelayed(hide, HOLD_MS);
            return;
        }
        boundUid = uid;
        showing = true;
        request.into(new DrawableImageViewTarget(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                if (resource instanceof WebpDrawable) {
                    WebpDrawable webp = (WebpDrawable) resource;
                    webp.setLoopCount(1);
                    webp.clearAnimationCallbacks();
                    webp.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            post(hide);
                        }
                    });
                    webp.startFromFirstFrame();
                } else {
                    postDelayed(hide, HOLD_MS);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                post(hide);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}

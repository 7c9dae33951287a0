/*
 * A line of text that shows queued captions one after another, each for three seconds, and hides
 * when none is left. Captions wait until start(); stop() drops them.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayDeque;

/**
 * Shows one caption at a time: `showing` is true while a caption is up and its delayed callback is
 * pending, so add() during that time only queues the caption, and the callback pulls the next one
 * when the time is up.
 */
public class CaptionQueueView extends AppCompatTextView {
    private static final long SHOW_MS = 3000;
    private final ArrayDeque<String> queue = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private boolean showing;

    public CaptionQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    protected void start() {
        running = true;
        showNext();
    }

    protected void stop() {
        running = false;
        showing = false;
        queue.clear();
        // Dropping the pending callback matters if start() comes again before it fires: it would
        // clear `showing` early and start a second caption timer.
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.GONE);
    }

    protected void add(String caption) {
        queue.add(caption);
        showNext();
    }

    private void showNext() {
        // Before start(), or while a caption is up, this returns and the caption stays queued.
        // After start(), add("a") then add("b") shows a; after 3000 ms the callback shows b; after
        // another 3000 ms the queue is empty and the view hides.
        if (!running || showing) return;
        String caption = queue.poll();
        if (caption == null) {
            setVisibility(View.GONE);
            return;
        }
        showing = true;
        setText(caption);
        setVisibility(View.VISIBLE);
        handler.postDelayed(() -> {
            showing = false;
            showNext();
        }, SHOW_MS);
    }
}

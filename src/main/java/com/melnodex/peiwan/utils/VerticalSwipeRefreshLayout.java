/*
 * A pull-to-refresh layout that leaves sideways drags to its children (such as horizontal lists),
 * starting a refresh only on a drag that is more down than sideways.
 */
package com.melnodex.peiwan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Stand-in for XPopup's PositionPopupView (not served): a popup whose layout sits at offsetX,
 * offsetY from the top left of the screen, and follows the finger when enableDrag is set.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class PositionPopupView extends BasePopupView {
    private float lastX;
    private float lastY;
    private boolean dragging;

    public PositionPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.START);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return popupInfo.enableDrag || super.onTouchEvent(ev);
    }

    /**
     * Moves the layout with the finger once it has travelled past the touch slop; true while a
     * drag is under way.
     */
    private boolean drag(MotionEvent ev) {
        if (!popupInfo.enableDrag) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getRawX();
            lastY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getRawX() - lastX;
            float dy = ev.getRawY() - lastY;
            if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                return false;
            }
            dragging = true;
            View v = getPopupImplView();
            v.setTranslationX(v.getTranslationX() + dx);
            v.setTranslationY(v.getTranslationY() + dy);
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        return dragging;
    }
}

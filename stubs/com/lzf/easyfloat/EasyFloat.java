/*
 * Stand-in for EasyFloat (not served): one floating window, a view laid over the activity it was
 * made for (added to its decor view at a gravity, shifted by an offset). It lives in the activity
 * and so shows only while the app is in front, as FOREGROUND asks; dismiss removes it.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;

public class EasyFloat {
    private static View current;
    private final Activity activity;
    private View layout;
    private int gravity;
    private int offsetX;
    private int offsetY;

    private EasyFloat(Activity activity) {
        this.activity = activity;
    }

    public static EasyFloat with(Activity activity) {
        return new EasyFloat(activity);
    }

    public EasyFloat setLayout(View layout) {
        this.layout = layout;
        return this;
    }

    public EasyFloat setShowPattern(ShowPattern pattern) {
        return this;
    }

    public EasyFloat setGravity(int gravity, int offsetX, int offsetY) {
        this.gravity = gravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    /**
     * Shows this window in place of any floating window already shown.
     */
    public void show() {
        dismiss();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        layout.setTranslationX(offsetX);
        layout.setTranslationY(offsetY);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, lp);
        current = layout;
    }

    public static void dismiss() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }
}

/*
 * A plain shape background built in code: a fill colour and rounded corners (in dp).
 */
package com.ixnenor.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

public class BGDrawable extends GradientDrawable {

    public BGDrawable color(int argb) {
        setColor(argb);
        return this;
    }

    public BGDrawable cornerAll(int dp) {
        setCornerRadius(dp * Resources.getSystem().getDisplayMetrics().density);
        return this;
    }
}

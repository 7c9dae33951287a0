/*
 * Graded bold text: draws a TextView's glyphs with an outline of the given stroke width (px), so
 * 0 is regular weight and larger values are bolder.
 */
package com.ixnenor.common.bold;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextBoldUtils {

    public static void setTextBoldStyle(TextView textView, float strokeWidth) {
        TextPaint paint = textView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(strokeWidth > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        textView.invalidate();
    }
}

/*
 * The halo drawn behind a seat's avatar: a soft filled circle with a thin ring, centred in the
 * view. setMaxWidth gives the avatar's radius (the seat sets it once the avatar is measured); the
 * halo then reaches a little beyond it, never past the view's own half size.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RoomApertureView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxWidth;

    public RoomApertureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0x26FFFFFF);
        ring.setColor(0x66FFFFFF);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (maxWidth > 0) radius = Math.min(radius, maxWidth + 3 * ring.getStrokeWidth());
        radius -= ring.getStrokeWidth() / 2;
        if (radius <= 0) return;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
    }
}

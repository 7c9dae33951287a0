/*
 * Stand-in for SVGAPlayer's SVGAImageView (the SVGA animation player is not served): an
 * ImageView that holds a still image where the animation would play.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

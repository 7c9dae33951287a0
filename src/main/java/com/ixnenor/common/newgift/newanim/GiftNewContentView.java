/*
 * The side gift banner of the voice room and the call screen: the app's gift bar, which shows each
 * added gift as "sender 送给 receiver gift xN" for three seconds, one after another, between
 * startHandel and stopHandel.
 */
package com.ixnenor.common.newgift.newanim;

import android.content.Context;
import android.util.AttributeSet;

import com.melnodex.peiwan.widget.GiftAnimationContentView;

public class GiftNewContentView extends GiftAnimationContentView {

    public GiftNewContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * The gift bar: each gift added shows as "sender 送给 receiver gift xN" for three seconds, one
 * after another. startHandel starts it, stopHandel stops it.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.melnodex.peiwan.R;

public class GiftAnimationContentView extends CaptionQueueView {

    public GiftAnimationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startHandel() {
        start();
    }

    public void stopHandel() {
        stop();
    }

    public void addGift(GiftAnimationModel model) {
        add(getContext().getString(R.string.gift_bar_line, model.getUserName(), model.getToUserName(),
                model.getGiftName(), model.getGiftNum()));
    }
}

/*
 * Plays gift and entrance effects one after another. There is no SVGA player in this build, so
 * each effect shows as its caption (or the effect file's name) for three seconds.
 * startSvgAHandel starts it, stopSvgAHandel stops it.
 */
package com.melnodex.peiwan.ui.live.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melnodex.peiwan.modle.NormalSendGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLuckBagGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.widget.CaptionQueueView;

public class VoiceRoomSvgaView extends CaptionQueueView {

    public VoiceRoomSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSvgAHandel() {
        start();
    }

    public void stopSvgAHandel() {
        stop();
    }

    public void addSvgAGiftMsg(NormalSendGiftMsg msg) {
        addSvgAGift(msg.getSvga(), "", "");
    }

    /**
     * A gift sent in a room or a call: its effect, captioned with the gift's name.
     */
    public void addSvgAGiftMsg(CustomSendGiftMsg msg) {
        addSvgAGift(msg.getSvga(), msg.getGift_name(), "");
    }

    /**
     * A lucky bag: the effect of each gift that came out of it.
     */
    public void addSvgAGiftMsg(CustomLuckBagGiftMsg msg) {
        if (msg.getGift_list() == null) return;
        for (CustomLuckBagGiftMsg.LuckGiftModel gift : msg.getGift_list()) addSvgAGift(gift.getSvga(), "", "");
    }

    /**
     * Queues the effect at url, captioned with text when there is one; imgKey names the image the
     * effect would carry.
     */
    public void addSvgAGift(String url, String text, String imgKey) {
        if (TextUtils.isEmpty(url)) return;
        add(TextUtils.isEmpty(text) ? Uri.parse(url).getLastPathSegment() : text);
    }
}

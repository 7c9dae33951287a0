/*
 * Posted by a gift page when the user taps a gift: the gift's id and its position on the page
 * (page-relative, eight gifts a page), for the gift panel that sends it.
 */
package com.ixnenor.common.event;

public class CuckooSelectGiftEvent {
    private final String giftId;
    private final int selectPos;

    public CuckooSelectGiftEvent(String giftId, int selectPos) {
        this.giftId = giftId;
        this.selectPos = selectPos;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getSelectPos() {
        return selectPos;
    }
}

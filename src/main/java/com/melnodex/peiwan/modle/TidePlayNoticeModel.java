/*
 * One notice scrolled in the marquee of the one-to-one call screen
 * (Api.doRequestTidePlayAnnList).
 */
package com.melnodex.peiwan.modle;

public class TidePlayNoticeModel {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

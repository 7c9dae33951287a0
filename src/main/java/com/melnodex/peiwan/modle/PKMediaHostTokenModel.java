/*
 * The two RTC tokens a PK host needs to relay its channel's media into the opponent's channel:
 * one for its own (source) channel and one for the destination channel.
 */
package com.melnodex.peiwan.modle;

public class PKMediaHostTokenModel {
    private String srcToken;
    private String destToken;

    public String getSrcToken() {
        return srcToken;
    }

    public void setSrcToken(String srcToken) {
        this.srcToken = srcToken;
    }

    public String getDestToken() {
        return destToken;
    }

    public void setDestToken(String destToken) {
        this.destToken = destToken;
    }
}

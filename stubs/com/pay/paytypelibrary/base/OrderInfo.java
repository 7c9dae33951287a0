/*
 * Stand-in for the Sandpay cashier library's order info, which a paid order hands back with the
 * WeChat mini program to open (payments are not rebuilt, so none is ever made).
 */
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String tokenId;
    private String miniProgramType;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}

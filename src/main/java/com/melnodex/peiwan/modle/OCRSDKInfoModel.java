/*
 * What the ID-card OCR SDK signs in with, as the server hands it out for a new OCR order.
 */
package com.melnodex.peiwan.modle;

/**
 * A plain holder with getters and setters and no code or msg, filled from the server's reply.
 */
public class OCRSDKInfoModel {
    /**
     * The OCR order these sign-in values were issued for.
     */
    private String orderNo;
    private String openApiAppId;
    private String openApiAppVersion;
    private String openApiNonce;
    private String openApiUserId;
    private String openApiSign;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOpenApiAppId() {
        return openApiAppId;
    }

    public void setOpenApiAppId(String openApiAppId) {
        this.openApiAppId = openApiAppId;
    }

    public String getOpenApiAppVersion() {
        return openApiAppVersion;
    }

    public void setOpenApiAppVersion(String openApiAppVersion) {
        this.openApiAppVersion = openApiAppVersion;
    }

    public String getOpenApiNonce() {
        return openApiNonce;
    }

    public void setOpenApiNonce(String openApiNonce) {
        this.openApiNonce = openApiNonce;
    }

    public String getOpenApiUserId() {
        return openApiUserId;
    }

    public void setOpenApiUserId(String openApiUserId) {
        this.openApiUserId = openApiUserId;
    }

    public String getOpenApiSign() {
        return openApiSign;
    }

    public void setOpenApiSign(String openApiSign) {
        this.openApiSign = openApiSign;
    }

    @Override
    public String toString() {
        // Prints only orderNo and openApiAppId, so logging this object leaves out the version,
        // nonce, user id and sign.
        return "OCRSDKInfoModel{orderNo='" + orderNo + "', openApiAppId='" + openApiAppId + "'}";
    }
}

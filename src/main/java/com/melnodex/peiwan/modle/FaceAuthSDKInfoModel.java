/*
 * Receives identity-verification data from a server response and carries it to a face-verification
 * SDK. fastjson binds eight fields through explicit @JSONField names that repeat the field names.
 * The last three fields have no annotation, so they are bound through their getter and setter
 * names. toString prints all eleven values.
 */
package com.melnodex.peiwan.modle;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 认证信息响应数据
 */

public class FaceAuthSDKInfoModel {

    /**
     * Each annotation name is the same as its Java field name. If a field is renamed, the
     * annotation keeps the JSON key unchanged, as long as the annotation is left as it is.
     */
    @JSONField(name = "faceId")
    private String faceId;
    @JSONField(name = "agreementNo")
    private String agreementNo;
    @JSONField(name = "bizSeqNo")
    private String bizSeqNo;
    @JSONField(name = "openApiAppId")
    private String openApiAppId;
    @JSONField(name = "openApiNonce")
    private String openApiNonce;
    @JSONField(name = "openApiUserId")
    private String openApiUserId;
    @JSONField(name = "openApiSign")
    private String openApiSign;
    @JSONField(name = "openApiAppVersion")
    private String openApiAppVersion;
    @Override
    public String toString() {
        // Every value is printed verbatim, including openApiSign, sdkLicense and getFaceIdSign.
        // Anything that logs or displays this string will show them in full.
        return "FaceAuthSDKInfoModel{" +
                "faceId='" + faceId + '\'' +
                ", agreementNo='" + agreementNo + '\'' +
                ", bizSeqNo='" + bizSeqNo + '\'' +
                ", openApiAppId='" + openApiAppId + '\'' +
                ", openApiNonce='" + openApiNonce + '\'' +
                ", openApiUserId='" + openApiUserId + '\'' +
                ", openApiSign='" + openApiSign + '\'' +
                ", openApiAppVersion='" + openApiAppVersion + '\'' +
                ", sdkLicense='" + sdkLicense + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", getFaceIdSign='" + getFaceIdSign + '\'' +
                '}';
    }

    private String orderNo;
    private String sdkLicense;
    /**
     * The accessor pair is setGetFaceIdSign/getGetFaceIdSign, so fastjson derives the property
     * name "getFaceIdSign", and the JSON key must be spelled that way too.
     */
    private String getFaceIdSign;

    public String getGetFaceIdSign() {
        return getFaceIdSign;
    }

    public void setGetFaceIdSign(String getFaceIdSign) {
        this.getFaceIdSign = getFaceIdSign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSdkLicense() {
        return sdkLicense;
    }

    public void setSdkLicense(String sdkLicense) {
        this.sdkLicense = sdkLicense;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public String getOpenApiAppId() {
        return openApiAppId;
    }

    public void setOpenApiAppId(String openApiAppId) {
        this.openApiAppId = openApiAppId;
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

    public String getOpenApiAppVersion() {
        return openApiAppVersion;
    }

    public void setOpenApiAppVersion(String openApiAppVersion) {
        this.openApiAppVersion = openApiAppVersion;
    }

}

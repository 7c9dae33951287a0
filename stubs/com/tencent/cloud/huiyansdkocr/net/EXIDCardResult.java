/*
 * Stand-in for the OCR SDK's scan result (a verification service, not rebuilt).
 */
package com.tencent.cloud.huiyansdkocr.net;

public class EXIDCardResult {
    public String orderNo;
    public String frontFullImageSrc;
    public String backFullImageSrc;

    @Override
    public String toString() {
        return "EXIDCardResult{orderNo=" + orderNo + ", front=" + frontFullImageSrc + ", back=" + backFullImageSrc + "}";
    }
}

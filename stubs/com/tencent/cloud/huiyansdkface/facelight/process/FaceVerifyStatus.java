/*
 * Stand-in for the face SDK's check modes (a verification service, not rebuilt).
 */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {GRADE}
}

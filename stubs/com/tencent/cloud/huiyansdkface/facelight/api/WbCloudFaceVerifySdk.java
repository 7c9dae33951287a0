/*
 * Stand-in for Tencent Cloud's face verification SDK (a verification service, not rebuilt). There
 * is no camera: signing in succeeds when the server gave a face id and sign, and the check then
 * succeeds at once, for the order (agreement number) it was started with. Callbacks come on the
 * main thread, as the SDK's screens give them.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData input;

    public static class InputData implements Serializable {
        final String faceId;
        final String agreementNo;
        final String sign;

        public InputData(String faceId, String agreementNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.sign = sign;
        }
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle param, WbCloudFaceVerifyLoginListener listener) {
        input = (InputData) param.getSerializable("inputData");
        main.post(() -> {
            if (input == null || TextUtils.isEmpty(input.faceId) || TextUtils.isEmpty(input.sign)) {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorCodeInputParaNull", "inputData"));
            } else {
                listener.onLoginSuccess();
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        String orderNo = input.agreementNo;
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(true, orderNo)));
    }

    public void release() {
        input = null;
    }
}

/*
 * Stand-in for Tencent Cloud's ID-card OCR SDK (a verification service, not rebuilt). There is no
 * camera: signing in succeeds when the order number and sign the server gave are present (else
 * -20000, as the SDK answers bad parameters), and the scan then succeeds at once, its result
 * holding that order number and the front image the scan would have saved. Callbacks come on the
 * main thread, as the SDK's screens give them.
 */
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.io.File;
import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData input;
    private EXIDCardResult result = new EXIDCardResult();

    public enum WBOCRTYPEMODE {WBOCRSDKTypeContinus}

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {
        final String orderNo;
        final String sign;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign) {
            this.orderNo = orderNo;
            this.sign = sign;
        }
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, WBOCRTYPEMODE mode, Bundle param, OcrLoginListener listener) {
        input = (InputData) param.getSerializable("inputData");
        main.post(() -> {
            if (input == null || TextUtils.isEmpty(input.orderNo) || TextUtils.isEmpty(input.sign)) {
                listener.onLoginFailed("-20000", "inputData");
            } else {
                listener.onLoginSuccess();
            }
        });
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener) {
        result = new EXIDCardResult();
        result.orderNo = input.orderNo;
        result.frontFullImageSrc = new File(context.getCacheDir(), "ocr_front.jpg").getPath();
        main.post(() -> listener.onFinish("0", "success"));
    }

    public EXIDCardResult getResultReturn() {
        return result;
    }
}

/*
 * Stand-in for the Sandpay cashier library (payments are not rebuilt): the cashier never takes a
 * payment, so every order is answered unpaid through onError.
 */
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {
    public static void CashierPaySingle(Activity activity, String payInfo, OnPayResultListener listener) {
        activity.runOnUiThread(() -> listener.onError("支付未完成"));
    }
}

/*
 * Stand-in for the Alipay SDK's PayTask (payments are not rebuilt): no payment is ever made, so
 * every order comes back unpaid, with result status 6001 as when the user leaves the cashier.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        return result;
    }
}

/*
 * Pays an order with Alipay: hands the server's order string to the Alipay SDK off the main
 * thread and shows its answer: paid (result status 9000) or the SDK's reason it was not.
 */
package com.melnodex.peiwan.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;

import java.util.Map;

public class AlipayService {
    private final Activity activity;

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    public void payV2(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            ThreadUtils.runOnUiThread(() -> {
                if ("9000".equals(result.get("resultStatus"))) {
                    ToastUtils.showShort(R.string.common_pay_success);
                } else {
                    ToastUtils.showShort(result.get("memo"));
                }
            });
        }).start();
    }
}

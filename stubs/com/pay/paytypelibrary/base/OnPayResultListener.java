/*
 * Stand-in for the Sandpay cashier library's result listener (payments are not rebuilt).
 */
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String msg);
}

/*
 * Stand-in for the old WeChat SDK's reply base class (com.tencent.mm.sdk, not served): WeChat's
 * answer to a request of the app, of a type (5 = a payment) with its error code (0 success,
 * -1 failed, -2 cancelled).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}

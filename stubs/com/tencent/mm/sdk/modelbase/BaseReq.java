/*
 * Stand-in for the old WeChat SDK's request base class (com.tencent.mm.sdk, not served): a request
 * WeChat sends to the app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}

/*
 * Stand-in for the old WeChat SDK's factory (com.tencent.mm.sdk, not served). Its API reads
 * WeChat's reply from the intent WeChat starts the app's callback screen with, under the keys the
 * WeChat SDK uses (_wxapi_command_type, _wxapi_baseresp_errcode), and hands it to the handler; an
 * intent without a reply is not handled.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            int type = intent.getIntExtra("_wxapi_command_type", 0);
            if (type == 0) return false;
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
            handler.onResp(resp);
            return true;
        };
    }
}

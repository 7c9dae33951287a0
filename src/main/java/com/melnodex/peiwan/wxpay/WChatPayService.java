/*
 * Pays an order with WeChat Pay: turns the server's pay_info (appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign) into a pay request for the WeChat app. Without WeChat on
 * the device it says so and nothing is paid; WeChat's answer comes back to WXPayEntryActivity.
 */
package com.melnodex.peiwan.wxpay;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WChatPayService {
    private final Activity activity;

    public WChatPayService(Activity activity) {
        this.activity = activity;
    }

    public void callWxPay(JSONObject payInfo) {
        String appId = payInfo.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.common_wx_not_installed);
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = payInfo.getString("partnerid");
        req.prepayId = payInfo.getString("prepayid");
        req.packageValue = payInfo.getString("package");
        req.nonceStr = payInfo.getString("noncestr");
        req.timeStamp = payInfo.getString("timestamp");
        req.sign = payInfo.getString("sign");
        api.sendReq(req);
    }
}

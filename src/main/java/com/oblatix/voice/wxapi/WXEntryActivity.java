/*
 * Handles requests that the WeChat client sends through the ShareSDK handler base class. One
 * request brings this app to the front; the other shows the extension text carried by an
 * app-extend message.
 */
package com.oblatix.voice.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 处理微信发出的向第三方应用请求app message：启动本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage req) {
        // The app's own launcher intent is used, so this opens whichever screen the manifest marks
        // as the launcher.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    /**
     * 显示微信消息中附带的扩展信息
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage req) {
        // Only WXAppExtendObject payloads are shown; a null message, a missing media object or any
        // other media type is ignored.
        if (req != null && req.mediaObject != null
                && (req.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) req.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}

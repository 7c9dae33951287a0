/*
 * Stand-in for ShareSDK's WeChat callback screen (a sign-in service, not rebuilt): WeChat starts
 * it with a message, which it hands to the app's two handlers by the intent's
 * _wxapi_command_type (4 shows a message from WeChat, any other asks for one), the message's
 * extension text under _wxappextendobject_extInfo; then it closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public abstract class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage message = new WXMediaMessage();
        String extInfo = getIntent().getStringExtra("_wxappextendobject_extInfo");
        if (extInfo != null) {
            WXAppExtendObject extend = new WXAppExtendObject();
            extend.extInfo = extInfo;
            message.mediaObject = extend;
        }
        if (getIntent().getIntExtra("_wxapi_command_type", 0) == 4) {
            onShowMessageFromWXReq(message);
        } else {
            onGetMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}

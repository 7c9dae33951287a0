/*
 * Receives WeChat SDK callbacks and turns payment results into a toast and EventBus posts, then
 * closes itself. onCreate and onNewIntent both hand the incoming intent to the IWXAPI, which calls
 * back into onResp. onResp always ends with finish(), so each instance serves a single response.
 */
package com.oblatix.voice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.event.EWxPayResultCodeComplete;
import com.melnodex.peiwan.event.EventPay;
import com.melnodex.peiwan.ui.RechargeActivity;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in init during onCreate; onNewIntent reuses it, and Android only calls that after
     * onCreate.
     */
    private IWXAPI mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent rather than the one that first
        // started the activity.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付结果
        if (resp.getType() == 5) {
            // Each known code fills this event and posts it. An unrecognised errCode leaves
            // content null, so no result event and no toast are produced, but EventPay below is
            // still posted.
            EWxPayResultCodeComplete eWxPayResultCodeComplete = new EWxPayResultCodeComplete();
            String content = null;
            switch (resp.errCode) {
                case RespErrCode.CODE_SUCCESS:
                    content = "支付成功";
                    eWxPayResultCodeComplete.content = "支付成功";
                    eWxPayResultCodeComplete.WxPayResultCode = RespErrCode.CODE_SUCCESS;
                    EventBus.getDefault().post(eWxPayResultCodeComplete);
                    break;
                case RespErrCode.CODE_CANCEL:
                    content = "取消支付";
                    eWxPayResultCodeComplete.content = "取消支付";
                    eWxPayResultCodeComplete.WxPayResultCode = RespErrCode.CODE_CANCEL;
                    EventBus.getDefault().post(eWxPayResultCodeComplete);
                    break;
                case RespErrCode.CODE_FAIL:
                    content = "支付失败";
                    eWxPayResultCodeComplete.content = "支付失败";
                    eWxPayResultCodeComplete.WxPayResultCode = RespErrCode.CODE_FAIL;
                    EventBus.getDefault().post(eWxPayResultCodeComplete);
                    break;
            }
            EventBus.getDefault().post(new EventPay());
            if (!TextUtils.isEmpty(content)) {
                ToastUtils.showLong(content);
            }
        }

        // Counts open RechargeActivity and LiveRoomActivity instances. With exactly two, for
        // example one live room and one recharge screen, LiveRoomActivity is started again before
        // this screen finishes. This check runs for every response type, not only payments.
        List<Activity> activityList = ActivityUtils.getActivityList();
        int count = 0;
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).getClass() == RechargeActivity.class
                    || activityList.get(i).getClass() == LiveRoomActivity.class) {
                count++;
            }
        }
        if (count == 2) {
            ActivityUtils.startActivity(LiveRoomActivity.class);
        }
        finish();
    }

    /**
     * The errCode values matched in onResp; a code outside these three falls through the switch.
     */
    public static final class RespErrCode {
        /**
         * 成功
         */
        public static final int CODE_SUCCESS = 0;
        /**
         * 取消
         */
        public static final int CODE_CANCEL = -2;
        /**
         * 失败
         */
        public static final int CODE_FAIL = -1;
    }
}

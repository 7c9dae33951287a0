/*
 * Sends a gift to a user through the server (from the bag or bought with coins). Success hands
 * the balances and gift message to the listener; code 10002 (balance too low) asks the listener to
 * offer a recharge; any other refusal shows the server's message.
 */
package com.ixnenor.common.newgift;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.json.JsonReturn;

import okhttp3.Call;
import okhttp3.Response;

public class SendGiftUtils {

    public interface SendGiftListener {
        void onSendGiftListener(LiveGiftToBean bean);

        void onSendGiftRechargeLostener();
    }

    /**
     * Sends one of the gift; scene is where it is sent from ("1" a post, "3" a voice call), which
     * the server does not need.
     */
    public static void toSendGift(String scene, String toUid, String giftId, String type, boolean isBag, SendGiftListener listener) {
        Api.toReSendGift(isBag ? "/gift_api/send_gift_bag_giving" : "/gift_api/send_gift_giving", toUid, "1", "", giftId, type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn reply = JSON.parseObject(s, JsonReturn.class);
                if (reply.getCode() == 1) {
                    listener.onSendGiftListener(reply.getFormatData(LiveGiftToBean.class));
                } else if (reply.getCode() == 10002) {
                    listener.onSendGiftRechargeLostener();
                } else {
                    ToastUtils.showShort(reply.getMsg());
                }
            }
        });
    }
}

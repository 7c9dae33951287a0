/*
 * IM operations the screens share, made through the Tencent IM SDK: putting a user on the IM
 * blacklist and taking them off it, switching a user on or off the blacklist of both the server
 * and the IM, and sending a custom message to one user.
 */
package com.melnodex.peiwan.im;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;
import java.util.function.IntConsumer;

import okhttp3.Call;
import okhttp3.Response;

public class IMHelp {

    public static void addBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().addToBlackList(Collections.singletonList(userId), callback);
    }

    public static void deleteBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().deleteFromBlackList(Collections.singletonList(userId), callback);
    }

    /**
     * Blacklists the user on the server, or takes them off when they are on it, does the same on
     * the IM blacklist and shows the server's message; done hears the new state (1 blacklisted).
     */
    public static void switchBlackUser(String userId, IntConsumer done) {
        Api.doRequestBlackUser(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn json = JSON.parseObject(s, JsonReturn.class);
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() != 1) return;
                int black = json.getData().getIntValue("is_black");
                if (black == 1) {
                    addBlackUser(userId, null);
                } else {
                    deleteBlackUser(userId, null);
                }
                done.accept(black);
            }
        });
    }

    public static void sendIMForC2C(CustomMsg msg, String userId, V2TIMSendCallback<V2TIMMessage> callback) {
        MainIMHelp.sendC2CCustomMessage(msg, userId, callback);
    }
}

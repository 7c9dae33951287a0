/*
 * Every call the app makes to its server. Each method posts its form parameters, together with
 * the signed-in user's uid and token, to one path under the server address and hands the reply
 * to the callback. The request is tagged with the method's name so that it can be cancelled.
 */
package com.http.okhttp.api;

import com.http.okhttp.base.SaveData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

public class Api {
    private static String serverUrl;

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    private static BaseRequest request(String path, String tag) {
        return OkGo.post(serverUrl + path).tag(tag)
                .params("uid", SaveData.getInstance().getId())
                .params("token", SaveData.getInstance().getToken());
    }

    /**
     * The start-up settings (ConfigModel).
     */
    public static void getConfig(StringCallback callback) {
        request("/config_api/get_config", "getConfig").execute(callback);
    }

    public static void doPlatAuthLogin(String platId, String loginWay, String inviteCode, String agent, String deviceId, StringCallback callback) {
        request("/login_api/auth_login", "doPlatAuthLogin")
                .params("plat_id", platId)
                .params("login_way", loginWay)
                .params("invite_code", inviteCode)
                .params("agent", agent)
                .params("device_id", deviceId)
                .execute(callback);
    }

    public static void doPassLogin(String mobile, String password, StringCallback callback) {
        request("/login_api/pass_login", "doPassLogin")
                .params("mobile", mobile)
                .params("password", password)
                .execute(callback);
    }

    public static void doCodeLogin(String mobile, String code, StringCallback callback) {
        request("/login_api/code_login", "doCodeLogin")
                .params("mobile", mobile)
                .params("code", code)
                .execute(callback);
    }

    /**
     * Sends a six-digit code to the phone, once the captcha's randStr and ticket check out.
     */
    public static void sendCodeByRegister(String areaCode, String mobile, String randStr, String ticket, StringCallback callback) {
        request("/login_api/send_code", "sendCodeByRegister")
                .params("area_code", areaCode)
                .params("mobile", mobile)
                .params("randstr", randStr)
                .params("ticket", ticket)
                .execute(callback);
    }

    public static void requestRegister(String mobile, String code, String password, String inviteCode, String agent, StringCallback callback) {
        request("/login_api/register", "requestRegister")
                .params("mobile", mobile)
                .params("code", code)
                .params("password", password)
                .params("invite_code", inviteCode)
                .params("agent", agent)
                .execute(callback);
    }

    public static void doRequestForgetPass(String mobile, String code, String password, StringCallback callback) {
        request("/login_api/forget_pass", "doRequestForgetPass")
                .params("mobile", mobile)
                .params("code", code)
                .params("password", password)
                .execute(callback);
    }

    // ==== kit ====
    // (calls of the kit part follow)

    /**
     * Stores one file (its bytes in base64) in the cloud-storage folder dir; data.url is where it
     * is served.
     */
    public static void uploadFile(String dir, String name, String base64, StringCallback callback) {
        request("/kit_api/upload", "uploadFile")
                .params("dir", dir)
                .params("name", name)
                .params("data", base64)
                .execute(callback);
    }


    // ==== common ====
    // (calls of the common part follow)


    // ==== index ====
    // (calls of the index part follow)


    // ==== mine ====
    // (calls of the mine part follow)


    // ==== community ====
    // (calls of the community part follow)


    // ==== main ====
    // (calls of the main part follow)

    /**
     * The user's certification state: is_auth beside code and msg.
     */
    public static void isAuth(StringCallback callback) {
        request("/main_api/is_auth", "isAuth").execute(callback);
    }

    /**
     * The signed-in user's online heartbeat.
     */
    public static void updateLiveHeart(StringCallback callback) {
        request("/main_api/online_heart", "updateLiveHeart").execute(callback);
    }

    /**
     * One page (from 1) of the voice rooms, the most watched first.
     */
    public static void doRequestGetMoreRoomList(int page, StringCallback callback) {
        request("/main_api/room_list", "doRequestGetMoreRoomList")
                .params("page", String.valueOf(page))
                .execute(callback);
    }
}

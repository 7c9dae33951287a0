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

    /**
     * The signed-in user's own profile, counts and roles, as the mine page shows them.
     */
    public static void getUserDataByMe(String uid, String token, StringCallback callback) {
        request("/user_api/get_user_data_by_me", "getUserDataByMe")
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Whether the user is in a family: data.is_family_status 1 when so.
     */
    public static void doCheckIsHasFamily(StringCallback callback) {
        request("/family_api/check_has_family", "doCheckIsHasFamily").execute(callback);
    }

    /**
     * Whether the user may stream alone: data.status 1 when so.
     */
    public static void doCheckIsHasIndividualLivePermission(StringCallback callback) {
        request("/live_api/check_individual_live_permission", "doCheckIsHasIndividualLivePermission").execute(callback);
    }

    /**
     * The user's union status in data.status: "1" joined, "2" applied and waiting, "4" none.
     */
    public static void getAnchorUnionData(StringCallback callback) {
        request("/guild_api/get_anchor_union", "getAnchorUnionData").execute(callback);
    }

    /**
     * The newest Android version, whether it is forced and what it changes.
     */
    public static void checkAppVer(StringCallback callback) {
        request("/app_api/check_version", "checkAppVer").execute(callback);
    }

    /**
     * Sends the address of an uploaded crash log.
     */
    public static void uploadErrorCode(String url, StringCallback callback) {
        request("/app_api/upload_error_log", "uploadErrorCode")
                .params("url", url)
                .execute(callback);
    }

    /**
     * Sends feedback: its text, a phone number to answer on and comma-separated image addresses.
     */
    public static void toPushFeedBack(String content, String tel, String imgs, StringCallback callback) {
        request("/app_api/push_feedback", "toPushFeedBack")
                .params("content", content)
                .params("tel", tel)
                .params("imgs", imgs)
                .execute(callback);
    }


    // ==== community ====
    // (calls of the community part follow)


    // ==== main ====
    // (calls of the main part follow)
}

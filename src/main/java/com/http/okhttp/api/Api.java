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

    /**
     * Recommended hosts with a voice clip, 20 a page.
     */
    public static void doRequestGetRecommendIndexHostList(int page, StringCallback callback) {
        request("/index_api/recommend_host_list", "doRequestGetRecommendIndexHostList")
                .params("page", page)
                .execute(callback);
    }

    /**
     * The slides of one banner place (type "7" is the live tab).
     */
    public static void getHomeBannerData(String type, StringCallback callback) {
        request("/index_api/banner", "getHomeBannerData")
                .params("type", type)
                .execute(callback);
    }

    /**
     * Live rooms, newest first; a keyword keeps the rooms whose title, host name or id has it.
     */
    public static void getIndividualLiveList(String keyword, int page, StringCallback callback) {
        request("/live_api/live_list", "getIndividualLiveList")
                .params("keyword", keyword)
                .params("page", page)
                .execute(callback);
    }

    /**
     * The live rooms of the hosts the user follows.
     */
    public static void getIndividualLiveFollowList(int page, StringCallback callback) {
        request("/live_api/follow_live_list", "getIndividualLiveFollowList")
                .params("page", page)
                .execute(callback);
    }

    /**
     * A random live room of one mode (chat, music or story): its owner's user_id.
     */
    public static void getIndividualLiveRandJoinRoom(String mode, StringCallback callback) {
        request("/live_api/rand_join_room", "getIndividualLiveRandJoinRoom")
                .params("mode", mode)
                .execute(callback);
    }

    /**
     * Whether the user has passed real-name verification (is_auth 1).
     */
    public static void doRequestGetIsAuth(String uid, String token, StringCallback callback) {
        request("/auth_api/get_is_auth", "doRequestGetIsAuth")
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Opens the user's own room of the given type with these settings.
     */
    public static void creatLiveSetting(String title, String announcement, String avatar, int themeId, String bgId, int roomType, StringCallback callback) {
        request("/voice_api/create_room", "creatLiveSetting")
                .params("title", title)
                .params("announcement", announcement)
                .params("voice_avatar", avatar)
                .params("voice_type", themeId)
                .params("voice_bg", bgId)
                .params("room_type", roomType)
                .execute(callback);
    }

    /**
     * Saves the settings of a room; isLock 1 locks it with the password.
     */
    public static void updateVoiceSetting(String roomId, String title, String announcement, String avatar, int themeId, String bgId, int isLock, String password, StringCallback callback) {
        request("/voice_api/update_room", "updateVoiceSetting")
                .params("voice_id", roomId)
                .params("title", title)
                .params("announcement", announcement)
                .params("voice_avatar", avatar)
                .params("voice_type", themeId)
                .params("voice_bg", bgId)
                .params("is_lock", isLock)
                .params("voice_psd", password)
                .execute(callback);
    }

    /**
     * The room of the given owner with its seats and the asking user's standing in it.
     */
    public static void getLiveRoomInfo(String voiceUid, int type, String searchToken, StringCallback callback) {
        request("/voice_api/room_info", "getLiveRoomInfo")
                .params("voice_uid", voiceUid)
                .params("type", type)
                .params("search_token", searchToken)
                .execute(callback);
    }

    /**
     * The themes a room can be given.
     */
    public static void getThemeData(StringCallback callback) {
        request("/voice_api/theme_list", "getThemeData").execute(callback);
    }

    /**
     * The backgrounds a room can use.
     */
    public static void getBackGroundList(String uid, StringCallback callback) {
        request("/voice_api/background_list", "getBackGroundList")
                .params("uid", uid)
                .execute(callback);
    }

    /**
     * Makes uid an admin of the room of owner voiceUid (set), or no longer one.
     */
    public static void setAdmin(boolean set, String voiceUid, String uid, StringCallback callback) {
        request("/voice_api/set_admin", "setAdmin")
                .params("voice_uid", voiceUid)
                .params("to_user_id", uid)
                .params("set", set ? 1 : 0)
                .execute(callback);
    }

    /**
     * Makes uid a host of the room of owner voiceUid (set), or no longer one.
     */
    public static void setHost(boolean set, String voiceUid, String uid, StringCallback callback) {
        request("/voice_api/set_host", "setHost")
                .params("voice_uid", voiceUid)
                .params("to_user_id", uid)
                .params("set", set ? 1 : 0)
                .execute(callback);
    }

    /**
     * Whether the two users are close enough friends for a voice or video call.
     */
    public static void checkIsCanVideoOrVoice(String toUid, StringCallback callback) {
        request("/call_api/check_privilege", "checkIsCanVideoOrVoice")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * Whether the user may call toUid (type 1 voice, 2 video, 3 voice from the home page);
     * code 10002 when the balance does not cover the price.
     */
    public static void checkIsCanCall(String toUid, String type, StringCallback callback) {
        request("/call_api/check_call", "checkIsCanCall")
                .params("to_user_id", toUid)
                .params("type", type)
                .execute(callback);
    }

    /**
     * Whether a call to toUid is charged, and its price.
     */
    public static void doCheckIsNeedCharging(String toUid, StringCallback callback) {
        request("/call_api/check_charging", "doCheckIsNeedCharging")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * Sets up a call to toUid and answers its channel.
     */
    public static void requestVideoCall(String toUid, String type, String isFree, StringCallback callback) {
        request("/call_api/request_call", "requestVideoCall")
                .params("to_user_id", toUid)
                .params("type", type)
                .params("is_free", isFree)
                .execute(callback);
    }

    /**
     * The profile of user toUid as its home page shows it.
     */
    public static void getUserHomePageInfo(String toUid, String uid, String token, StringCallback callback) {
        request("/user_api/home_page_info", "getUserHomePageInfo")
                .params("to_user_id", toUid)
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }


    // ==== mine ====
    // (calls of the mine part follow)


    // ==== community ====
    // (calls of the community part follow)


    // ==== main ====
    // (calls of the main part follow)
}

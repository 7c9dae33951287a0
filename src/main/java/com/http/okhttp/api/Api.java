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

    public static String getServerUrl() {
        return serverUrl;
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

    /**
     * Saves the profile of a new third-party account (its nickname) before it signs in: uid and
     * token are the account's own, as the sign-in gave them.
     */
    public static void doPerfectRegisterInfo(String uid, String token, String nickname, StringCallback callback) {
        request("/login_api/perfect_info", "doPerfectRegisterInfo")
                .params("uid", uid)
                .params("token", token)
                .params("user_nickname", nickname)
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

    /**
     * Asks to start a private chat with the user; the reply holds that user's chat profile.
     */
    public static void doPrivateChat(String toUid, StringCallback callback) {
        request("/chat_api/private_chat", "doPrivateChat")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * Books a video call with the user (id and token are the caller's own).
     */
    public static void doSubscribe(String id, String token, String toUid, StringCallback callback) {
        request("/user_api/subscribe", "doSubscribe")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * Whether the voice room of the owner needs a password: type 1 and voice_psd when it does.
     */
    public static void checkVoiceIsPwd(String voiceId, StringCallback callback) {
        request("/voice_api/check_pwd", "checkVoiceIsPwd")
                .params("voice_id", voiceId)
                .execute(callback);
    }

    public static void followUser(String toUid, StringCallback callback) {
        request("/user_api/follow", "followUser")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    public static void doCheckIsAttention(String toUid, StringCallback callback) {
        request("/user_api/check_attention", "doCheckIsAttention")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * The skills a companion offers.
     */
    public static void getSkillListData(String toUid, StringCallback callback) {
        request("/skill_api/list", "getSkillListData")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    public static void getRechangeRules(StringCallback callback) {
        request("/pay_api/recharge_rules", "getRechangeRules").execute(callback);
    }

    public static void getPayListRules(StringCallback callback) {
        request("/pay_api/pay_list", "getPayListRules").execute(callback);
    }

    /**
     * The wallet: the user's coins and the recharge records.
     */
    public static void getWallertData(StringCallback callback) {
        request("/pay_api/wallet", "getWallertData").execute(callback);
    }

    /**
     * Creates a recharge order for a rule and a pay way; the reply's pay holds what the pay SDK needs.
     */
    public static void rechangeMoney(String rid, String payId, StringCallback callback) {
        request("/pay_api/recharge", "rechangeMoney")
                .params("rid", rid)
                .params("pid", payId)
                .execute(callback);
    }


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
     * The users the signed-in user follows (type 0) or its fans (type 1), a list under data.
     */
    public static void getFollowList(int type, StringCallback callback) {
        request("/user_api/follow_list", "getFollowList")
                .params("type", type)
                .execute(callback);
    }

    /**
     * The users who looked at the signed-in user's page, a list under data.
     */
    public static void getLookHistoryList(StringCallback callback) {
        request("/user_api/visitor_list", "getLookHistoryList").execute(callback);
    }

    /**
     * The users on the signed-in user's blacklist, a list under data.
     */
    public static void getBlackList(StringCallback callback) {
        request("/user_api/black_list", "getBlackList").execute(callback);
    }

    /**
     * The signed-in talker's price of a call minute, data.charging_coin.
     */
    public static void getChatPrice(StringCallback callback) {
        request("/tide_play_api/get_price", "getChatPrice").execute(callback);
    }

    /**
     * Sets the signed-in talker's price of a call minute.
     */
    public static void setChatPrice(String coin, StringCallback callback) {
        request("/tide_play_api/set_price", "setChatPrice")
                .params("charging_coin", coin)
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


    // ==== profile ====

    /**
     * One page of touid's posts, with is_look_info (whether the viewer may see them) and the
     * friendship_level that seeing them needs.
     */
    public static void getMyDynamicList(String uid, String token, int page, String touid, StringCallback callback) {
        request("/dynamic_api/get_list", "getMyDynamicList")
                .params("page", page)
                .params("type", "my")
                .params("to_user_id", touid)
                .execute(callback);
    }

    /**
     * A user's close-friends page: list (the close friends), user, to_user (the bound friend, uid
     * "0" for none) and bestfriend (its days left in date).
     */
    public static void doRequestGetBestFriendHomepageInfo(String toUid, StringCallback callback) {
        request("/user_api/best_friend_page", "doRequestGetBestFriendHomepageInfo")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * One skill by its id, with the uid and nickname of the companion who offers it.
     */
    public static void getSkillDetail(String rid, StringCallback callback) {
        request("/skill_api/detail", "getSkillDetail")
                .params("id", rid)
                .execute(callback);
    }

    /**
     * Whether each of the users (ids comma-joined) is a player: list of {id, is_player}.
     */
    public static void getUserData(String ids, StringCallback callback) {
        request("/user_api/users_is_player", "getUserData")
                .params("ids", ids)
                .execute(callback);
    }

    /**
     * The community overview: video_list (short videos), meet_list and voice_list (rooms).
     */
    public static void getCommunityData(StringCallback callback) {
        request("/dynamic_api/community", "getCommunityData").execute(callback);
    }

    // ==== community ====
    // (calls of the community part follow)

    /**
     * Whether the user may publish now (type 1: a post or a short video); a refusal carries the
     * reason in msg.
     */
    public static void checkPushDetectionPermission(int type, StringCallback callback) {
        request("/dynamic_api/check_push", "checkPushDetectionPermission")
                .params("type", type)
                .execute(callback);
    }

    /**
     * One page of posts: type "att" (followed users), "heart" (most liked), "news" (newest),
     * "video" (video posts), "nearby" (by distance from lat/lng), or "" with a category id.
     */
    public static void getDynamicList(int page, String type, String lat, String lng, String classId, StringCallback callback) {
        request("/dynamic_api/get_list", "getDynamicList")
                .params("page", page)
                .params("type", type)
                .params("lat", lat)
                .params("lng", lng)
                .params("class_id", classId)
                .execute(callback);
    }

    /**
     * One page of the posts, newest first, whose text or author's nickname holds keyWord.
     */
    public static void searchDynamicList(int page, String keyWord, StringCallback callback) {
        request("/dynamic_api/get_list", "searchDynamicList")
                .params("page", page)
                .params("type", "search")
                .params("key_word", keyWord)
                .execute(callback);
    }

    /**
     * Publishes a post: fileType 0 text, 1 images (comma-joined urls), 2 a video with its cover.
     */
    public static void doRequestPushDynamic(int fileType, String content, String city, String imgs, String videoThumb, String video, String atNickname, String atUid, String lat, String lng, String classId, StringCallback callback) {
        request("/dynamic_api/push", "doRequestPushDynamic")
                .params("file_type", fileType)
                .params("msg_content", content)
                .params("city", city)
                .params("img_list", imgs)
                .params("cover_url", videoThumb)
                .params("video_url", video)
                .params("at_user_nickname", atNickname)
                .params("at_uid", atUid)
                .params("lat", lat)
                .params("lng", lng)
                .params("class_id", classId)
                .execute(callback);
    }

    /**
     * Publishes a short video with its title and cover.
     */
    public static void doUploadShortVideo(String uid, String token, int type, String videoId, String title, String sign, String videoUrl, String coverUrl, String lat, String lng, StringCallback callback) {
        request("/dynamic_api/upload_short_video", "doUploadShortVideo")
                .params("type", type)
                .params("video_id", videoId)
                .params("title", title)
                .params("sign", sign)
                .params("video_url", videoUrl)
                .params("cover_url", coverUrl)
                .params("lat", lat)
                .params("lng", lng)
                .execute(callback);
    }

    /**
     * Likes the post, or takes the like back; the reply holds the post as it now stands.
     */
    public static void doRequestDynamicLike(String uid, String token, String id, StringCallback callback) {
        request("/dynamic_api/like", "doRequestDynamicLike")
                .params("id", id)
                .execute(callback);
    }

    public static void doRequestDelDynamic(String uid, String token, String id, StringCallback callback) {
        request("/dynamic_api/delete", "doRequestDelDynamic")
                .params("id", id)
                .execute(callback);
    }

    public static void getDynamicData(String id, StringCallback callback) {
        request("/dynamic_api/get_detail", "getDynamicData")
                .params("id", id)
                .execute(callback);
    }

    public static void doRequestGetDynamicCommonList(String id, String uid, String token, int page, StringCallback callback) {
        request("/dynamic_api/comment_list", "doRequestGetDynamicCommonList")
                .params("id", id)
                .params("page", page)
                .execute(callback);
    }

    public static void doRequestGetDynamicZanList(String id, String uid, String token, int page, StringCallback callback) {
        request("/dynamic_api/like_list", "doRequestGetDynamicZanList")
                .params("id", id)
                .params("page", page)
                .execute(callback);
    }

    public static void doRequestPublishCommon(String uid, String token, String content, String id, StringCallback callback) {
        request("/dynamic_api/comment", "doRequestPublishCommon")
                .params("id", id)
                .params("body", content)
                .execute(callback);
    }

    /**
     * Answers the comment replyId under the post id.
     */
    public static void doRequestReplyCommon(String content, String id, String replyId, StringCallback callback) {
        request("/dynamic_api/comment", "doRequestReplyCommon")
                .params("id", id)
                .params("body", content)
                .params("reply_id", replyId)
                .execute(callback);
    }

    /**
     * Deletes one of the user's own comments.
     */
    public static void deleteDynamicCommon(String id, StringCallback callback) {
        request("/dynamic_api/del_comment", "deleteDynamicCommon")
                .params("id", id)
                .execute(callback);
    }

    /**
     * Puts the user on the signed-in user's blacklist, or takes them off it.
     */
    public static void doRequestBlackUser(String uid, String token, String toUid, StringCallback callback) {
        request("/user_api/black", "doRequestBlackUser")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    public static void doGetReportList(StringCallback callback) {
        request("/user_api/report_type", "doGetReportList")
                .execute(callback);
    }

    public static void doReportUser(String reasonId, String toUid, StringCallback callback) {
        request("/user_api/report", "doReportUser")
                .params("type", reasonId)
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * Sends num of a gift (from the bag when the path is the bag one) to toUid, for the post id when
     * one is given; code 10002 means the balance is too low.
     */
    public static void toReSendGift(String path, String toUid, String num, String id, String giftId, String type, StringCallback callback) {
        request(path, "toReSendGift")
                .params("to_user_id", toUid)
                .params("num", num)
                .params("id", id)
                .params("gift_id", giftId)
                .params("type", type)
                .execute(callback);
    }

    /**
     * One page of the users the signed-in user can meet or mention, those whose nickname or id
     * holds keyWord when one is given.
     */
    public static void getFriendsDataList(String uid, String token, int page, String keyWord, StringCallback callback) {
        request("/user_api/friends_list", "getFriendsDataList")
                .params("page", page)
                .params("key_word", keyWord)
                .execute(callback);
    }

    /**
     * The user's balances, the gifts on sale and those in the user's bag.
     */
    public static void doRequestGetWealthPageInfo(StringCallback callback) {
        request("/gift_api/wealth_page", "doRequestGetWealthPageInfo")
                .execute(callback);
    }


    // ==== cert ====
    // (calls of the certification, web page and WeChat parts follow)

    /**
     * Real-name v1: name, phone with its texted code, ID number and the two uploaded ID photos.
     */
    public static void toUploadRealNameData(String name, String mobile, String code, String idNumber, String img1, String img2, StringCallback callback) {
        request("/auth_api/real_name", "toUploadRealNameData")
                .params("name", name)
                .params("mobile", mobile)
                .params("code", code)
                .params("id_number", idNumber)
                .params("img1", img1)
                .params("img2", img2)
                .execute(callback);
    }

    /**
     * Real-name v2: a new OCR order and what the OCR SDK signs in with (OCRSDKInfoModel).
     */
    public static void getOCRAuthInfo(StringCallback callback) {
        request("/auth_api/ocr_info", "getOCRAuthInfo").execute(callback);
    }

    /**
     * Real-name v2: the scanned OCR order with the phone and its texted code.
     */
    public static void requestRealNameAuth(String orderNo, String mobile, String code, StringCallback callback) {
        request("/auth_api/ocr_check", "requestRealNameAuth")
                .params("order_no", orderNo)
                .params("mobile", mobile)
                .params("code", code)
                .execute(callback);
    }

    /**
     * Real-name v2: a face order and what the face SDK signs in with (FaceAuthSDKInfoModel).
     */
    public static void getFaceAuthInfo(StringCallback callback) {
        request("/auth_api/face_info", "getFaceAuthInfo").execute(callback);
    }

    /**
     * Real-name v2: the face check's outcome (0 passed, 1 failed) for the order.
     */
    public static void requestFaceAuthComplete(int status, String orderNo, StringCallback callback) {
        request("/auth_api/face_result", "requestFaceAuthComplete")
                .params("status", String.valueOf(status))
                .params("order_no", orderNo)
                .execute(callback);
    }

    /**
     * The anchor certification's categories (id, label_name).
     */
    public static void getAnchorCerData(StringCallback callback) {
        request("/auth_api/anchor_types", "getAnchorCerData").execute(callback);
    }

    /**
     * Anchor certification: the category and the uploaded images, comma-separated.
     */
    public static void uploadAnchorCerData(String typeId, String imgs, StringCallback callback) {
        request("/auth_api/anchor_submit", "uploadAnchorCerData")
                .params("type_id", typeId)
                .params("imgs", imgs)
                .execute(callback);
    }

    /**
     * Tide-play certification: the timbres and the user's earlier submission, if any.
     */
    public static void doRequestGetTidePlayAuthPageInfo(StringCallback callback) {
        request("/auth_api/tide_play_info", "doRequestGetTidePlayAuthPageInfo").execute(callback);
    }

    /**
     * Tide-play certification: the uploaded cover and voice and the chosen timbre (id: the earlier
     * submission's, or 0).
     */
    public static void doRequestSubmitTidePlayAuth(int id, String img, String audio, int timbreId, StringCallback callback) {
        request("/auth_api/tide_play_submit", "doRequestSubmitTidePlayAuth")
                .params("id", String.valueOf(id))
                .params("img", img)
                .params("audio", audio)
                .params("timbre_id", String.valueOf(timbreId))
                .execute(callback);
    }

    /**
     * A VIP order for the VIP rule id, paid the pay way's way (a reply like doRequestCharge's).
     */
    public static void selectToPay(String uid, String token, String id, String payType, StringCallback callback) {
        request("/vip_api/pay_vip", "selectToPay")
                .params("vip_id", id)
                .params("pid", payType)
                .execute(callback);
    }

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

    // ==== room ====
    // (calls of the room part follow)

    /**
     * Takes seat wid in the room of owner voiceUid, or applies for it when it is a seat one must apply for.
     */
    public static void upMic(String voiceUid, String wid, StringCallback callback) {
        request("/voice_api/up_mic", "upMic")
                .params("voice_uid", voiceUid)
                .params("wheat_id", wid)
                .execute(callback);
    }

    /**
     * Takes user uid off its seat in the room (wid is the seat the caller tapped).
     */
    public static void leaveMic(String voiceUid, String wid, String uid, StringCallback callback) {
        request("/voice_api/leave_mic", "leaveMic")
                .params("voice_uid", voiceUid)
                .params("wheat_id", wid)
                .params("to_user_id", uid)
                .execute(callback);
    }

    /**
     * Takes the signed-in user off whatever seat it holds in the room.
     */
    public static void toLeaveMic(String voiceUid, StringCallback callback) {
        request("/voice_api/to_leave_mic", "toLeaveMic")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * A manager's answer about user uid: up seats it on wid (accepting its application), otherwise it
     * leaves its seat wid, or off that seat its application is refused.
     */
    public static void agreeMic(String voiceUid, String wid, String uid, boolean up, StringCallback callback) {
        request("/voice_api/agree_mic", "agreeMic")
                .params("voice_uid", voiceUid)
                .params("wheat_id", wid)
                .params("to_user_id", uid)
                .params("type", up ? 1 : 0)
                .execute(callback);
    }

    /**
     * A manager seats user uid, who is in the room, on seat wid.
     */
    public static void voice_up(String voiceUid, String wid, String uid, StringCallback callback) {
        request("/voice_api/voice_up", "voice_up")
                .params("voice_uid", voiceUid)
                .params("wheat_id", wid)
                .params("to_user_id", uid)
                .execute(callback);
    }

    /**
     * Withdraws the signed-in user's application for a seat.
     */
    public static void cancelApply(String voiceUid, StringCallback callback) {
        request("/voice_api/cancel_apply", "cancelApply")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The applications for a seat in the room (list, status "0" while waiting).
     */
    public static void getUpMicApplyList(String voiceUid, StringCallback callback) {
        request("/voice_api/apply_list", "getUpMicApplyList")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The mic queue a dispatch room's host manages, in the form of the application list.
     */
    public static void getDispatchManagerList(String voiceUid, StringCallback callback) {
        request("/voice_api/dispatch_manager_list", "getDispatchManagerList")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The users in the room, whom a manager can seat.
     */
    public static void getUpList(String voiceUid, StringCallback callback) {
        request("/voice_api/up_list", "getUpList")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Sets the type of seat wid: status "1" must be applied for, "0" may be taken directly.
     */
    public static void setWheatStatus(String voiceUid, String wid, String status, StringCallback callback) {
        request("/voice_api/set_wheat_status", "setWheatStatus")
                .params("voice_uid", voiceUid)
                .params("wheat_id", wid)
                .params("status", status)
                .execute(callback);
    }

    /**
     * Forbids user uid to chat in the room, or (remove) lets it chat again.
     */
    public static void cantSpeak(boolean remove, String voiceUid, String uid, StringCallback callback) {
        request("/voice_api/cant_speak", "cantSpeak")
                .params("voice_uid", voiceUid)
                .params("to_user_id", uid)
                .params("type", remove ? 0 : 1)
                .execute(callback);
    }

    /**
     * Whether the signed-in user's mic is banned in the room: data.is_ban_voice.
     */
    public static void isBanVoice(String voiceUid, StringCallback callback) {
        request("/voice_api/is_ban_voice", "isBanVoice")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Bans the mic of user uid in the room (mute), or lifts the ban.
     */
    public static void setMicMute(boolean mute, String voiceUid, String uid, StringCallback callback) {
        request("/voice_api/set_mic_mute", "setMicMute")
                .params("voice_uid", voiceUid)
                .params("to_user_id", uid)
                .params("type", mute ? 1 : 0)
                .execute(callback);
    }

    /**
     * Puts user uid out of the room: off its seat, and kept out for a while.
     */
    public static void kickOutUser(String voiceUid, String uid, StringCallback callback) {
        request("/voice_api/kick_out", "kickOutUser")
                .params("voice_uid", voiceUid)
                .params("to_user_id", uid)
                .execute(callback);
    }

    /**
     * Leaves the room; the owner leaving closes it.
     */
    public static void quitRoom(String voiceUid, StringCallback callback) {
        request("/voice_api/quit_room", "quitRoom")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Collects the room, or takes it out of the collection: data.is_collect.
     */
    public static void collectRoom(String voiceUid, StringCallback callback) {
        request("/voice_api/collect_room", "collectRoom")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * A random result for the interactive emoji emojiId: data.value, and data.url when the server has a picture for it.
     */
    public static void randomEmoj(String emojiId, StringCallback callback) {
        request("/voice_api/random_emoji", "randomEmoj")
                .params("id", emojiId)
                .execute(callback);
    }

    /**
     * The RTC token for joining the channel: token.
     */
    public static void getAgoraToken(String channelId, StringCallback callback) {
        request("/voice_api/agora_token", "getAgoraToken")
                .params("channel", channelId)
                .execute(callback);
    }

    /**
     * The games a room offers.
     */
    public static void getGameList(StringCallback callback) {
        request("/voice_api/game_list", "getGameList").execute(callback);
    }

    /**
     * The three users who gave most in the room: data.list.
     */
    public static void getVoiceThree(String voiceUid, StringCallback callback) {
        request("/voice_api/rank_three", "getVoiceThree")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Whether the signed-in user is a VIP: data.is_vip.
     */
    public static void getUserIsVip(StringCallback callback) {
        request("/user_api/is_vip", "getUserIsVip").execute(callback);
    }

    /**
     * Whether the room shows the seats' charm: data.charm_status 1 when so.
     */
    public static void doRequestGetVoiceResetCharmStatus(String voiceUid, StringCallback callback) {
        request("/voice_api/charm_status", "doRequestGetVoiceResetCharmStatus")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Turns the room's charm display off or on, which zeroes the seats' charm.
     */
    public static void doRequestVoiceResetCharm(String voiceUid, StringCallback callback) {
        request("/voice_api/reset_charm", "doRequestVoiceResetCharm")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The room's PK state: data.status, type, to_room_id, srcToken and destToken.
     */
    public static void doRequestGetRoomPKStatus(String voiceUid, StringCallback callback) {
        request("/voice_api/pk_status", "doRequestGetRoomPKStatus")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The room's announcement: data.announcement.
     */
    public static void get_announcement(String voiceUid, StringCallback callback) {
        request("/voice_api/announcement", "get_announcement")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The dispatch order running in the room owned by voiceUid: data.duration_time, or no data.
     */
    public static void getDispatchOrderInfo(String voiceUid, StringCallback callback) {
        request("/voice_api/dispatch_order", "getDispatchOrderInfo")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * One page (from 1) of the users in the room with this id: data is the list.
     */
    public static void getRoomUserList(String voiceId, int page, StringCallback callback) {
        request("/voice_api/room_users", "getRoomUserList")
                .params("voice_id", voiceId)
                .params("page", page)
                .execute(callback);
    }

    /**
     * What each user gave toUserId in the room of voiceId, the most first: a top-level list.
     */
    public static void getUserConsumptionListData(String uid, String token, String voiceId, String toUserId, StringCallback callback) {
        request("/voice_api/user_consumption", "getUserConsumptionListData")
                .params("uid", uid)
                .params("token", token)
                .params("voice_id", voiceId)
                .params("to_user_id", toUserId)
                .execute(callback);
    }

    /**
     * What the room's ranks count: data.list_description.
     */
    public static void requestGetRankDesc(StringCallback callback) {
        request("/voice_api/rank_desc", "requestGetRankDesc").execute(callback);
    }

    /**
     * Who guards the user uid (gave it the most): data.userAvatar, userName, hostAvatar, hostName
     * and giftCoin, what it takes to guard it instead.
     */
    public static void doGetSuperGuardInfo(String uid, StringCallback callback) {
        request("/voice_api/super_guard", "doGetSuperGuardInfo")
                .params("to_user_id", uid)
                .execute(callback);
    }


    // ==== gift and pk ====
    // (calls of the gift and pk part follow)

    /**
     * Sends count of a gift on sale to the users toUid (comma-joined) in the room roomId; type is empty for a plain gift.
     */
    public static void sendGift(String roomId, String type, String giftId, String toUid, String count, StringCallback callback) {
        request("/gift_api/room_send_gift", "sendGift")
                .params("voice_id", roomId)
                .params("type", type)
                .params("gift_id", giftId)
                .params("to_user_id", toUid)
                .params("count", count)
                .execute(callback);
    }

    /**
     * Sends count of a gift from the user's bag to the users toUid (comma-joined) in the room roomId.
     */
    public static void sendBagGift(String roomId, String giftId, String toUid, String count, StringCallback callback) {
        request("/gift_api/room_send_bag_gift", "sendBagGift")
                .params("voice_id", roomId)
                .params("gift_id", giftId)
                .params("to_user_id", toUid)
                .params("count", count)
                .execute(callback);
    }

    /**
     * Sends a lucky bag to the users toUid (comma-joined) in the room roomId; type is empty for a plain bag.
     */
    public static void sendLuckBagGift(String roomId, String type, String giftId, String toUid, String count, StringCallback callback) {
        request("/gift_api/room_send_luck_bag", "sendLuckBagGift")
                .params("voice_id", roomId)
                .params("type", type)
                .params("gift_id", giftId)
                .params("to_user_id", toUid)
                .params("count", count)
                .execute(callback);
    }

    /**
     * The users on the mic seats of the room roomId a gift can be sent to (JsonDoRequestGiftUserList).
     */
    public static void doGetGiftEarningsUser(String roomId, StringCallback callback) {
        request("/gift_api/gift_earnings_user", "doGetGiftEarningsUser")
                .params("voice_id", roomId)
                .execute(callback);
    }

    /**
     * The running PK of the room owned by voiceUid: voice (PKDataVoiceModel), the team lists and the charm and contribution rankings.
     */
    public static void doRequestGetRoomPKInfo(String voiceUid, StringCallback callback) {
        request("/pk_api/room_pk_info", "doRequestGetRoomPKInfo")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }


    /**
     * The choices for creating a PK in the room owned by voiceUid: time_list and the seated users voice_even.
     */
    public static void doRequestGetCreatePKInfo(String voiceUid, StringCallback callback) {
        request("/pk_api/create_pk_info", "doRequestGetCreatePKInfo")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Starts (type 1 ranking, 2 team) or publishes (type 3 cross-room) a PK in the room owned by voiceUid; redIds and blueIds are comma-joined user ids.
     */
    public static void doRequestCreatePK(String voiceUid, int type, int timeId, String redIds, String blueIds, String talk, StringCallback callback) {
        request("/pk_api/create_pk", "doRequestCreatePK")
                .params("voice_uid", voiceUid)
                .params("type", String.valueOf(type))
                .params("time_id", String.valueOf(timeId))
                .params("red_uid", redIds)
                .params("blue_uid", blueIds)
                .params("talk", talk)
                .execute(callback);
    }

    /**
     * Invites the room owned by toVoiceUid to a cross-room PK (type 3) with the room voiceId.
     */
    public static void doRequestInvitePK(String voiceId, String toVoiceUid, int type, int timeId, String talk, StringCallback callback) {
        request("/pk_api/invite_pk", "doRequestInvitePK")
                .params("voice_id", voiceId)
                .params("to_voice_uid", toVoiceUid)
                .params("type", String.valueOf(type))
                .params("time_id", String.valueOf(timeId))
                .params("talk", talk)
                .execute(callback);
    }

    /**
     * One page (from 1) of the published cross-room PKs, those matching keyword when it is not empty.
     */
    public static void doRequestGetCrossRoomPushPKInfoList(String keyword, int page, StringCallback callback) {
        request("/pk_api/cross_room_pk_list", "doRequestGetCrossRoomPushPKInfoList")
                .params("key_word", keyword)
                .params("page", String.valueOf(page))
                .execute(callback);
    }

    /**
     * Withdraws the cross-room PK the room owned by voiceUid published.
     */
    public static void doRequestCancelCrossRoomPK(String voiceUid, StringCallback callback) {
        request("/pk_api/cancel_cross_room_pk", "doRequestCancelCrossRoomPK")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The cross-room PK invitations the room owned by voiceUid has received.
     */
    public static void doRequestCrossRoomPKInviteList(String voiceUid, StringCallback callback) {
        request("/pk_api/cross_room_pk_invite_list", "doRequestCrossRoomPKInviteList")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * The room voiceId joins the PK id (a published PK or an invitation).
     */
    public static void doRequestAgreeJoinPK(String voiceId, String id, StringCallback callback) {
        request("/pk_api/agree_join_pk", "doRequestAgreeJoinPK")
                .params("voice_id", voiceId)
                .params("id", id)
                .execute(callback);
    }

    /**
     * The room voiceId turns down the PK invitation id.
     */
    public static void doRequestRejectJoinPK(String voiceId, String id, StringCallback callback) {
        request("/pk_api/reject_join_pk", "doRequestRejectJoinPK")
                .params("voice_id", voiceId)
                .params("id", id)
                .execute(callback);
    }

    /**
     * One page (from 1) of the rooms whose id or title matches keyword, for a cross-room PK invitation.
     */
    public static void doRequestSearchRoomList(String keyword, int page, StringCallback callback) {
        request("/pk_api/search_room_list", "doRequestSearchRoomList")
                .params("key_word", keyword)
                .params("page", String.valueOf(page))
                .execute(callback);
    }

    /**
     * Ends the one-host live PK between the room voiceId and the room toRoomId.
     */
    public static void doEndIndividualLivePK(String voiceId, String toRoomId, StringCallback callback) {
        request("/pk_api/end_individual_live_pk", "doEndIndividualLivePK")
                .params("voice_id", voiceId)
                .params("to_room_id", toRoomId)
                .execute(callback);
    }

    /**
     * The signed-in host's live-duration reward progress (IndividualLiveDurationRewardInfoModel).
     */
    public static void doGetIndividualLiveDurationReward(StringCallback callback) {
        request("/voice_api/live_duration_reward", "doGetIndividualLiveDurationReward")
                .execute(callback);
    }

    /**
     * Claims the live-duration reward of the room owned by voiceUid.
     */
    public static void doReceiveIndividualLiveDurationReward(String voiceUid, StringCallback callback) {
        request("/voice_api/receive_live_duration_reward", "doReceiveIndividualLiveDurationReward")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * One page (from 1) of the hosts recommended in a one-host live room.
     */
    public static void doRequestGetIndividualLiveRecommendHostList(int page, StringCallback callback) {
        request("/main_api/recommend_host_list", "doRequestGetIndividualLiveRecommendHostList")
                .params("page", String.valueOf(page))
                .execute(callback);
    }

    /**
     * What a one-host live that ended leaves (IndividualLiveEndDataModel: its host), by the room's id.
     */
    public static void getIndividualLiveEnd(String voiceId, StringCallback callback) {
        request("/voice_api/live_end", "getIndividualLiveEnd")
                .params("voice_id", voiceId)
                .execute(callback);
    }

    /**
     * The relation types (bestfriend_type) and durations (bestfriend_time) a room can bind.
     */
    public static void doRequestGetBestFriendType(StringCallback callback) {
        request("/voice_api/bestfriend_type", "doRequestGetBestFriendType")
                .execute(callback);
    }

    /**
     * The users on the mic seats of the room owned by voiceUid who can be bound.
     */
    public static void doRequestGetBestFriendWheatList(String voiceUid, StringCallback callback) {
        request("/voice_api/bestfriend_wheat_list", "doRequestGetBestFriendWheatList")
                .params("voice_uid", voiceUid)
                .execute(callback);
    }

    /**
     * Binds uid1 (relation type1) and uid2 (relation type2) for the duration timeId in the room owned by voiceUid.
     */
    public static void doRequestBindingBestFriend(String voiceUid, String uid1, String uid2, String type1, String type2, String timeId, StringCallback callback) {
        request("/voice_api/binding_bestfriend", "doRequestBindingBestFriend")
                .params("voice_uid", voiceUid)
                .params("uid1", uid1)
                .params("uid2", uid2)
                .params("type1", type1)
                .params("type2", type2)
                .params("time_id", timeId)
                .execute(callback);
    }


    // ==== call and web ====
    // (calls of the call and web part follow)

    /**
     * Starts a one-to-one voice call to the user; the reply's data holds anchor_id, channel_id and to_user_base_info.
     */
    public static void doRequestTidePlayCall(String toUid, StringCallback callback) {
        request("/tide_play_api/call", "doRequestTidePlayCall")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * The callee answers a voice call on the channel: "1" accepts, "2" declines (id is the caller's).
     */
    public static void doTidePlayReplyVideoCall(String toUid, String channelId, String type, StringCallback callback) {
        request("/tide_play_api/reply_call", "doTidePlayReplyVideoCall")
                .params("to_user_id", toUid)
                .params("channel_id", channelId)
                .params("type", type)
                .execute(callback);
    }

    /**
     * Charges the caller for the running voice call on the channel; a code other than 1 ends the call.
     */
    public static void doRequestTidePlayCallDeduction(String channelId, StringCallback callback) {
        request("/tide_play_api/call_deduction", "doRequestTidePlayCallDeduction")
                .params("channel_id", channelId)
                .execute(callback);
    }

    /**
     * Hangs up (or cancels) the call on the channel; the reply's data.to_uid is the peer to tell over IM.
     */
    public static void handUpVideoCall(String channelId, StringCallback callback) {
        request("/tide_play_api/hang_up", "handUpVideoCall")
                .params("channel_id", channelId)
                .execute(callback);
    }

    /**
     * The notices scrolled on the call screen: a list of {text}.
     */
    public static void doRequestTidePlayAnnList(StringCallback callback) {
        request("/tide_play_api/notice_list", "doRequestTidePlayAnnList").execute(callback);
    }

    /**
     * What a finished call on the channel cost, with the callee's avatar, id and voice room id.
     */
    public static void doTidePlayVoiceEndInfo(String channelId, StringCallback callback) {
        request("/tide_play_api/end_info", "doTidePlayVoiceEndInfo")
                .params("channel_id", channelId)
                .execute(callback);
    }

    /**
     * Rates a finished call on the channel: 1 good to hear, 2 so-so.
     */
    public static void doTidePlayVoiceEvaluate(String channelId, int type, StringCallback callback) {
        request("/tide_play_api/evaluate", "doTidePlayVoiceEvaluate")
                .params("channel_id", channelId)
                .params("type", type)
                .execute(callback);
    }

    /**
     * Follows the user, or unfollows one already followed (id and token are the caller's own); the reply says follow 1 or 0.
     */
    public static void doLoveTheUser(String toUid, String id, String token, StringCallback callback) {
        request("/user_api/follow", "doLoveTheUser")
                .params("to_user_id", toUid)
                .execute(callback);
    }

    /**
     * Creates a recharge order from an H5 page for a rule and a pay way (id and token are the user's own), as rechangeMoney.
     */
    public static void doRequestCharge(String id, String token, String rid, String payType, StringCallback callback) {
        request("/pay_api/recharge", "doRequestCharge")
                .params("rid", rid)
                .params("pid", payType)
                .execute(callback);
    }

    /**
     * Orders num units of the companion toUid's skill, paid with the buyer's coins (10002 when too few).
     */
    public static void doPlaceOrder(String toUid, String skillId, String num, StringCallback callback) {
        request("/order_api/place", "doPlaceOrder")
                .params("to_user_id", toUid)
                .params("skill_id", skillId)
                .params("num", num)
                .execute(callback);
    }

    /**
     * One skill order: status, skill, price, dates and reasons, the buyer (user_id, user_nickname, avatar) and the player (player_id, player_nickname, player_avatar).
     */
    public static void getOrderInfo(String orderId, StringCallback callback) {
        request("/order_api/order_info", "getOrderInfo")
                .params("order_id", orderId)
                .execute(callback);
    }

    /**
     * The player acts on an order received: accept, refuse, start, complete, agree_refund or refuse_refund.
     */
    public static void doOrderOperate(String orderId, String action, StringCallback callback) {
        request("/order_api/operate", "doOrderOperate")
                .params("order_id", orderId)
                .params("action", action)
                .execute(callback);
    }

    /**
     * One page of an event ranking; path is the charm or the wealth ranking's, the reply holds list and userinfo.
     */
    public static void getActivityRankListData(String path, int page, String activeId, StringCallback callback) {
        request(path, "getActivityRankListData")
                .params("page", page)
                .params("active_id", activeId)
                .execute(callback);
    }

    // ==== wallet ====

    /**
     * The withdrawal page: the user's income (money, two decimals), its bound account (name, pay)
     * and a notice.
     */
    public static void getWithDrawInfo(StringCallback callback) {
        request("/wallet_api/withdraw_info", "getWithDrawInfo").execute(callback);
    }

    /**
     * Withdraws this much of the income to the bound account; refused when it is empty or too much.
     */
    public static void toWithDraw(String money, StringCallback callback) {
        request("/wallet_api/withdraw", "toWithDraw")
                .params("money", money)
                .execute(callback);
    }

    public static void bindWithDrawAccount(String name, String pay, StringCallback callback) {
        request("/wallet_api/bind_account", "bindWithDrawAccount")
                .params("name", name)
                .params("pay", pay)
                .execute(callback);
    }

    /**
     * The skill orders the user placed, newest first, each naming the player (MyOrderBean).
     */
    public static void getMyOrderList(StringCallback callback) {
        request("/order_api/my_list", "getMyOrderList").execute(callback);
    }

    /**
     * The skill orders the user received as a player, newest first, each naming the buyer.
     */
    public static void getReceivingOrderList(StringCallback callback) {
        request("/order_api/rec_list", "getReceivingOrderList").execute(callback);
    }

    /**
     * The wallet's records of one kind (1 withdrawals, 2 orders paid, 3 orders earned from), each
     * a title, an amount and a time.
     */
    public static void getRedeemDetail(int type, StringCallback callback) {
        request("/wallet_api/redeem_detail", "getRedeemDetail")
                .params("type", type)
                .execute(callback);
    }

}

/*
 * The signed-in user, kept in memory and in SharedPreferences so that a login survives a restart.
 * id and token are public fields as well as getters, because callers read both. An empty id means
 * nobody is signed in. The update methods change one field of the saved user and save it again.
 */
package com.http.okhttp.base;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;

public class SaveData {
    private static final String KEY = "user_info";
    private static SaveData instance;

    public String id = "";
    public String token = "";
    private UserModel userInfo;

    private SaveData() {
        String json = SPUtils.getInstance().getString(KEY, "");
        userInfo = json.isEmpty() ? new UserModel() : JSON.parseObject(json, UserModel.class);
        readIds();
    }

    public static synchronized SaveData getInstance() {
        if (instance == null) {
            instance = new SaveData();
        }
        return instance;
    }

    /**
     * Saves the given user as the signed-in one; an empty token keeps the token already saved,
     * because profile replies carry no token.
     */
    public void saveData(UserModel user) {
        if ((user.getToken() == null || user.getToken().isEmpty()) && user.getId() != null && user.getId().equals(id)) {
            user.setToken(token);
        }
        userInfo = user;
        SPUtils.getInstance().put(KEY, JSON.toJSONString(user));
        readIds();
    }

    public static void refreshUserConfig(UserModel user) {
        getInstance().saveData(user);
    }

    /**
     * Forgets the signed-in user.
     */
    public void clearData() {
        SPUtils.getInstance().remove(KEY);
        userInfo = new UserModel();
        readIds();
    }

    private void readIds() {
        id = userInfo.getId() == null ? "" : userInfo.getId();
        token = userInfo.getToken() == null ? "" : userInfo.getToken();
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public String getUserSig() {
        return userInfo.getUser_sig();
    }

    public String getLat() {
        return SPUtils.getInstance().getString("lat", "");
    }

    public String getLng() {
        return SPUtils.getInstance().getString("lng", "");
    }

    public void updateLevel(String level) {
        userInfo.setLevel(level);
        saveData(userInfo);
    }

    public void updateVip(int isVip) {
        userInfo.setIs_vip(isVip);
        saveData(userInfo);
    }

    public void updateNobleImg(String url) {
        userInfo.setNoble_img(url);
        saveData(userInfo);
    }

    public void updateBadgeImg(String url) {
        userInfo.setBadge_url(url);
        saveData(userInfo);
    }

    public void updateChatBubbleUrl(String url, String iosUrl) {
        userInfo.setChat_bubble_url(url);
        userInfo.setChat_bubble_ios_url(iosUrl);
        saveData(userInfo);
    }

    public void updateNicknameCardUrl(String url) {
        userInfo.setNickname_card_url(url);
        saveData(userInfo);
    }
}

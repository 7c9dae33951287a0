/*
 * One comment of a post: who wrote it (uid and userInfo), the text and time, and, for a reply,
 * the nickname of the user answered.
 */
package com.melnodex.peiwan.modle;

import com.http.okhttp.base.UserModel;

public class DynamicCommonListModel {
    private String id;
    private String uid;
    private String body;
    private String addtime;
    private String to_user_nickname;
    private UserModel userInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }
}

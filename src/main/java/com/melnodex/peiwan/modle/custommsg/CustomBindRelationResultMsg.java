/*
 * The result of binding a relation between two users in a one-to-one room (IM type 207): the
 * two users and the animation to play.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.UserModel;

public class CustomBindRelationResultMsg extends CustomMsg {
    private UserModel userinfo1;
    private UserModel userinfo2;
    private String animation;

    public UserModel getUserinfo1() {
        return userinfo1;
    }

    public void setUserinfo1(UserModel userinfo1) {
        this.userinfo1 = userinfo1;
    }

    public UserModel getUserinfo2() {
        return userinfo2;
    }

    public void setUserinfo2(UserModel userinfo2) {
        this.userinfo2 = userinfo2;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }
}

/*
 * The other side of a video call: the user model handed to the call screen.
 */
package com.melnodex.peiwan.modle;

import com.http.okhttp.base.UserModel;

public class UserChatData {
    private UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}

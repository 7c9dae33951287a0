/*
 * A chat line that names another user in the room (IM type 70): the text (msg_content), and the
 * id and nickname of the user named.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomAtUserMsg extends CustomMsg {
    private String at_uid;
    private String at_user_nickname;

    public CustomAtUserMsg() {
        setType(70);
    }

    public String getAt_uid() {
        return at_uid;
    }

    public void setAt_uid(String at_uid) {
        this.at_uid = at_uid;
    }

    public String getAt_user_nickname() {
        return at_user_nickname;
    }

    public void setAt_user_nickname(String at_user_nickname) {
        this.at_user_nickname = at_user_nickname;
    }
}

/*
 * An invitation to a PK (IM type 204): the number of invitations waiting, the text to show and
 * the PK's id.
 */
package com.melnodex.peiwan.pk.model.custom;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomRoomPKInviteMsg extends CustomMsg {
    private String number;
    private String content_msg_text;
    private String pk_id;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent_msg_text() {
        return content_msg_text;
    }

    public void setContent_msg_text(String content_msg_text) {
        this.content_msg_text = content_msg_text;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }
}

/*
 * The call carried in a one-to-one call invite (IM 93): who hosts it, its RTC channel, the
 * caller's profile and whether it is a tide-play voice call (1). The callee reads the channel
 * from it to answer.
 */
package com.melnodex.peiwan.oto.model;

import com.http.okhttp.base.UserModel;

public class CallInfo {
    private String anchor_id;
    private String channel_id;
    private UserModel to_user_base_info;
    private int is_tide_play;

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public UserModel getTo_user_base_info() {
        return to_user_base_info;
    }

    public void setTo_user_base_info(UserModel to_user_base_info) {
        this.to_user_base_info = to_user_base_info;
    }

    public int getIs_tide_play() {
        return is_tide_play;
    }

    public void setIs_tide_play(int is_tide_play) {
        this.is_tide_play = is_tide_play;
    }
}

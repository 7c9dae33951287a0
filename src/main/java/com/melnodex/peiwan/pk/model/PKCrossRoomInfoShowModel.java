/*
 * Data holder that fastjson fills from the room PK info reply through its bean getters and
 * setters, so property names must match the JSON keys. The dialog in this document reads only
 * voice, for charm values and time left, and the red_list and blues_list user lists. Nested
 * PKVoiceRoomInfoModel carries one side's identifier, uid, avatar, nickname and charm value, all
 * as Strings.
 */
package com.melnodex.peiwan.pk.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class PKCrossRoomInfoShowModel {

    private PKVoiceRoomInfoModel blue_voice_info;
    private PKVoiceRoomInfoModel red_voice_info;
    /**
     * charm_value and contribution_value stay untyped JSONObjects, so readers pull keys out of
     * them by name.
     */
    private JSONObject charm_value;
    private PKDataVoiceModel voice;
    /**
     * Both team lists are copied into the dialog's adapter lists with addAll on every fetch,
     * replacing the previous members.
     */
    private List<PKUserListInfoModel> red_list;
    private List<PKUserListInfoModel> blues_list;
    private String win_uid;

    public int getIs_win() {
        return is_win;
    }

    public void setIs_win(int is_win) {
        this.is_win = is_win;
    }

    /**
     * Primitive int, so a reply without is_win leaves it at 0, the same as an explicit 0.
     */
    private int is_win;

    public String getWin_uid() {
        return win_uid;
    }

    public void setWin_uid(String win_uid) {
        this.win_uid = win_uid;
    }

    public PKVoiceRoomInfoModel getBlue_voice_info() {
        return blue_voice_info;
    }

    public void setBlue_voice_info(PKVoiceRoomInfoModel blue_voice_info) {
        this.blue_voice_info = blue_voice_info;
    }

    public PKVoiceRoomInfoModel getRed_voice_info() {
        return red_voice_info;
    }

    public void setRed_voice_info(PKVoiceRoomInfoModel red_voice_info) {
        this.red_voice_info = red_voice_info;
    }

    public JSONObject getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(JSONObject charm_value) {
        this.charm_value = charm_value;
    }

    public JSONObject getContribution_value() {
        return contribution_value;
    }

    public void setContribution_value(JSONObject contribution_value) {
        this.contribution_value = contribution_value;
    }

    private JSONObject contribution_value;

    public PKDataVoiceModel getVoice() {
        return voice;
    }

    public void setVoice(PKDataVoiceModel voice) {
        this.voice = voice;
    }

    public List<PKUserListInfoModel> getRed_list() {
        return red_list;
    }

    public void setRed_list(List<PKUserListInfoModel> red_list) {
        this.red_list = red_list;
    }

    public List<PKUserListInfoModel> getBlues_list() {
        return blues_list;
    }

    public void setBlues_list(List<PKUserListInfoModel> blues_list) {
        this.blues_list = blues_list;
    }


    public static class PKVoiceRoomInfoModel {

        private String identifier;
        private String uid;
        private String avatar;
        private String user_nickname;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCharm_value() {
            return charm_value;
        }

        public void setCharm_value(String charm_value) {
            this.charm_value = charm_value;
        }

        /**
         * Kept as a String like the voice totals, so numeric use needs a conversion such as
         * StringUtils.toInt.
         */
        private String charm_value;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}

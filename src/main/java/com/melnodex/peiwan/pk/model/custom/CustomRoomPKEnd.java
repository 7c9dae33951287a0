/*
 * A PK ends (IM type 200): its kind, the result (is_win 0 for a draw), the winner (user or
 * room), the two sides' lists and the scores.
 */
package com.melnodex.peiwan.pk.model.custom;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.pk.model.PKDataVoiceModel;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import java.util.List;

/**
 * End-of-PK message body; its field names keep the message's snake_case key spelling.
 */
public class CustomRoomPKEnd extends CustomMsg {
    /**
     * Reads 0 when the message omits the key.
     */
    private int pk_type;
    /**
     * An absent key leaves this int at 0, which reads the same as a draw.
     */
    private int is_win;
    private String win_user_id;
    private String win_voice_id;
    /**
     * Each entry's uid is "-1" for an empty seat; the field is null, not an empty list, when the
     * message carries no red_list.
     */
    private List<PKUserListInfoModel> red_list;
    private List<PKUserListInfoModel> blues_list;
    private PKDataVoiceModel voice;

    public int getPk_type() {
        return pk_type;
    }

    public void setPk_type(int pk_type) {
        this.pk_type = pk_type;
    }

    public int getIs_win() {
        return is_win;
    }

    public void setIs_win(int is_win) {
        this.is_win = is_win;
    }

    public String getWin_user_id() {
        return win_user_id;
    }

    public void setWin_user_id(String win_user_id) {
        this.win_user_id = win_user_id;
    }

    public String getWin_voice_id() {
        return win_voice_id;
    }

    public void setWin_voice_id(String win_voice_id) {
        this.win_voice_id = win_voice_id;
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

    public PKDataVoiceModel getVoice() {
        return voice;
    }

    public void setVoice(PKDataVoiceModel voice) {
        this.voice = voice;
    }
}

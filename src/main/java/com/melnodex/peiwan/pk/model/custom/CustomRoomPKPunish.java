/*
 * A PK's punishment time starts (IM type 206): how long, the result (is_win 0 for a draw) and
 * the winner.
 */
package com.melnodex.peiwan.pk.model.custom;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomRoomPKPunish extends CustomMsg {
    private int penalty_time;
    private int is_win;
    private String win_user_id;

    public int getPenalty_time() {
        return penalty_time;
    }

    public void setPenalty_time(int penalty_time) {
        this.penalty_time = penalty_time;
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
}

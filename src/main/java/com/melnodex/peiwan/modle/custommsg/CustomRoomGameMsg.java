/*
 * A game played in the room's chat (IM type 68), such as dice: which game and what came out.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomRoomGameMsg extends CustomMsg {
    private String gameType;
    private String gameValue;

    public CustomRoomGameMsg() {
        setType(68);
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameValue() {
        return gameValue;
    }

    public void setGameValue(String gameValue) {
        this.gameValue = gameValue;
    }
}

/*
 * A user enters the room (IM type 5); the sender is the user.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomJoinRoomMsg extends CustomMsg {
}

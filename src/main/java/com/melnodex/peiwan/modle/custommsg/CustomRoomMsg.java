/*
 * A room announcement line in the chat (IM type 42).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomRoomMsg extends CustomMsg {
}

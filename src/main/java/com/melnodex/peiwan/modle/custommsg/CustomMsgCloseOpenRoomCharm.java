/*
 * The owner turns the seats' charm counts on or off (IM type 77); every count starts again.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgCloseOpenRoomCharm extends CustomMsg {
}

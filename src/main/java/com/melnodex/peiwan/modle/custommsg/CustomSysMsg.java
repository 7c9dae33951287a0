/*
 * A system line in the room's chat (IM type 41).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomSysMsg extends CustomMsg {
}

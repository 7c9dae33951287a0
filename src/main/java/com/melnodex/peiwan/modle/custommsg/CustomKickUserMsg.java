/*
 * A manager puts a user out of the room (IM type 63); user is the one put out.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomKickUserMsg extends CustomMsg {
}

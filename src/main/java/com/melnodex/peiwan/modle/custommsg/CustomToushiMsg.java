/*
 * A see-through notice in the room (IM type 104).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomToushiMsg extends CustomMsg {
}

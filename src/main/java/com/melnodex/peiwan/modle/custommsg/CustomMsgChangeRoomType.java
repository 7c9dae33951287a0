/*
 * The room changes its mode (IM type 102).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgChangeRoomType extends CustomMsg {
}

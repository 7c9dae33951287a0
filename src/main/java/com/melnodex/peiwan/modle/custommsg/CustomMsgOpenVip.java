/*
 * A user opens VIP, announced to the whole app (IM type 778).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgOpenVip extends CustomMsg {
}

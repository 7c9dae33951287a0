/*
 * The peer ends a call (IM type 96).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgVideoCallEnd extends CustomMsg {
}

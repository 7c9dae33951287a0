/*
 * A call is closed (IM type 25).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgCloseVideo extends CustomMsg {
}

/*
 * A notice to a user's fans (IM type 222).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgFansNotice extends CustomMsg {
}

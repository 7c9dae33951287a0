/*
 * A call request to one user (IM type 95).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgVideoCall extends CustomMsg {
}

/*
 * A private photo sent to one user (IM type 24).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgPrivatePhoto extends CustomMsg {
}

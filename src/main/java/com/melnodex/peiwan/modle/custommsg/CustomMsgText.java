/*
 * A chat line in a room (IM type 0): the text said by the sender.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgText extends CustomMsg {
}

/*
 * A gift announced to the whole app (IM type 777).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgAllGift extends CustomMsg {
}

/*
 * Marks a CustomMsg as type 66, adding no fields of its own.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomEmojMsg extends CustomMsg {
    public CustomEmojMsg() {
        setType(66);
    }
}

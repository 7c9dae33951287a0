/*
 * The gift of a one-to-one chat message: what the server answered to the gift, as the chat keeps
 * it in a custom message.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.message;

import com.ixnenor.common.newgift.json.LiveGiftToBean;

public class IMCustomGiftMsg {
    private LiveGiftToBean giftToBean;

    public void setGiftToBean(LiveGiftToBean giftToBean) {
        this.giftToBean = giftToBean;
    }
}

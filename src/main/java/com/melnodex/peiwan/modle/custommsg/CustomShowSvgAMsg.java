/*
 * Carries a gift name, an SVGA reference and an effect key, the same three fields
 * CustomSendGiftMsg has. There is no constructor calling setType, so the type stays at whatever
 * CustomMsg gives it.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomShowSvgAMsg extends CustomMsg {
    private String gift_name;
    private String svga;
    private String key;//礼物多效果key

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

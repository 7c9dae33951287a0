/*
 * A lucky-bag gift opened in the room (IM type 205): the sender gave it to to_user_id, whose
 * count grows by total_ticket; icon is the bag, gift_list what came out of it.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import java.util.List;

public class CustomLuckBagGiftMsg extends CustomMsg {
    private String to_user_id;
    private String total_ticket;
    private String icon;
    private List<LuckGiftModel> gift_list;

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<LuckGiftModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<LuckGiftModel> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * One gift out of the bag: its picture, its animation and how many.
     */
    public static class LuckGiftModel {
        private String img;
        private String svga;
        private int count;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}

/*
 * Reply of a gift given to a post: code, msg and what was sent (gift, count, the two users and the
 * gift's SVGA effect, if any).
 */
package com.ixnenor.common.newgift.json;

public class LiveSendGiftBackBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String gift_id;
        private String gift_name;
        private String gift_icon;
        private String num;
        private String user_nickname;
        private String avatar;
        private String to_user_nickname;
        private String prop_svga;
        private String coin;

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTo_user_nickname() {
            return to_user_nickname;
        }

        public void setTo_user_nickname(String to_user_nickname) {
            this.to_user_nickname = to_user_nickname;
        }

        public String getProp_svga() {
            return prop_svga;
        }

        public void setProp_svga(String prop_svga) {
            this.prop_svga = prop_svga;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}

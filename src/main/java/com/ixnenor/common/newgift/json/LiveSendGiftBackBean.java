/*
 * Reply of a gift given to a post: code, msg and what was sent (gift, count, the two users and the
 * gift's SVGA effect, if any).
 */
package com.ixnenor.common.newgift.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Only the data object is declared here; every other field of the reply comes from
 * JsonRequestBase.
 */
public class LiveSendGiftBackBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer LiveSendGiftBackBean instance, as a binder
     * that builds it by reflection needs.
     */
    public static class DataBean {
        private String gift_name;
        /**
         * The count stays as the string the server sends; StringUtils.toInt turns it into a
         * number, and gives 0 for anything that is not one.
         */
        private String num;
        private String user_nickname;
        private String to_user_nickname;
        /**
         * Field and accessor names follow the reply's keys as they stand, so a binder that maps by
         * property name needs them unchanged.
         */
        private String prop_svga;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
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
    }
}

/*
 * Reply of Api.doGetGiftEarningsUser: the users on the room's mic seats a gift can go to, each
 * with the seat (location) they sit on, beside code and msg.
 */
package com.ixnenor.common.newgift.code.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonDoRequestGiftUserList extends JsonRequestBase {
    private List<GiftUserListBean> list;

    public List<GiftUserListBean> getList() {
        return list;
    }

    public void setList(List<GiftUserListBean> list) {
        this.list = list;
    }

    /**
     * One user on a seat; location 1 is the owner's (or host's) seat, 2 the guest's in a host
     * room, then the numbered seats.
     */
    public static class GiftUserListBean {
        private String user_id;
        private String avatar;
        private int location;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }
    }
}

/*
 * Reply of Api.getVoiceThree: the room's top contributors, best first (the header shows the
 * first three avatars).
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

public class JsonRoomUserRankThree extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        // Never returns null: with no data it gives a fresh DataBean whose list is empty, so
        // getData().getList() can be read directly. Each such call makes a new object, so anything
        // written to it is lost.
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The ranked list.
     */
    public static class DataBean {
        /**
         * Starts empty, but parsing a reply whose list is null, or calling setList(null), leaves
         * it null.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One ranked user.
     */
    public static class ListBean {
        /**
         * Kept as a string, as the reply gives it.
         */
        private String user_id;
        private String user_nickname;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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
    }
}

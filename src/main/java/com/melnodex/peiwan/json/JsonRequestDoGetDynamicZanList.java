/*
 * Reply of the list of users who liked a post, one page of them in data.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries one page of likers; nothing here sorts or trims them, so their order and count are
 * exactly as the server sent them.
 */
public class JsonRequestDoGetDynamicZanList extends JsonRequestBase {
    /**
     * Starts as an empty list, so a reply without data reads as zero likers instead of null,
     * though a setData(null) call would still leave it null.
     */
    private List<DynamicZanListModel> data = new ArrayList<>();

    public List<DynamicZanListModel> getData() {
        return data;
    }

    public void setData(List<DynamicZanListModel> data) {
        this.data = data;
    }

    /**
     * One user who liked the post, and when.
     */
    public static class DynamicZanListModel {
        private String uid;
        private String user_nickname;
        private String avatar;
        /**
         * addtime is kept as the text the server sent; nothing here parses it into a time, so
         * callers must format it themselves.
         */
        private String addtime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}

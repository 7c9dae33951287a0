/*
 * One page of an event ranking (Api.getActivityRankListData): the ranked users, and the signed-in
 * user's own place (order_num) with a line telling how far the next place is (order_text).
 */
package com.melnodex.peiwan.json;

import com.melnodex.peiwan.modle.VocieRankModel;

import java.util.List;

/**
 * Holds no code or msg of its own, unlike the reply classes that extend JsonRequestBase, so it
 * models the page's data only.
 */
public class ActiveRankModel {
    /**
     * Stays null when the reply has no list, because no empty default is set here, so callers must
     * check it before iterating.
     */
    private List<VocieRankModel> list;
    /**
     * Null when the reply leaves out the user's own entry.
     */
    private UserinfoBean userinfo;

    public List<VocieRankModel> getList() {
        return list;
    }

    public void setList(List<VocieRankModel> list) {
        this.list = list;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * The signed-in user's own entry, kept apart from the ranked list.
     */
    public static class UserinfoBean {
        private String user_nickname;
        private String avatar;
        /**
         * Kept as the string the reply gives, so a caller that needs a number must parse it and
         * handle a missing or non-numeric value.
         */
        private String order_num;
        private String order_text;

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

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getOrder_text() {
            return order_text;
        }

        public void setOrder_text(String order_text) {
            this.order_text = order_text;
        }
    }
}

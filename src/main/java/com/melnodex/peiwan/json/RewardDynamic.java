/*
 * The detail of one post: what the feed row holds, plus whether the viewer has blacklisted the
 * author and the users who sent gifts to the post.
 */
package com.melnodex.peiwan.json;

import com.melnodex.peiwan.dynamic.bean.MovingListModel;

import java.util.ArrayList;
import java.util.List;

public class RewardDynamic extends MovingListModel {
    private int is_black;
    private List<GiftUserListBean> gift_user_list = new ArrayList<>();

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public List<GiftUserListBean> getGift_user_list() {
        return gift_user_list;
    }

    public void setGift_user_list(List<GiftUserListBean> gift_user_list) {
        this.gift_user_list = gift_user_list;
    }

    /**
     * A user who sent gifts to the post.
     */
    public static class GiftUserListBean {
        private String uid;
        private String user_nickname;
        private String avatar;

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
    }
}

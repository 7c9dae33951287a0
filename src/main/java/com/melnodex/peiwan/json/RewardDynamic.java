/*
 * The detail of one post: what the feed row holds, plus whether the viewer has blacklisted the
 * author and the users who sent gifts to the post.
 */
package com.melnodex.peiwan.json;

import com.melnodex.peiwan.dynamic.bean.ImageListBean;

import java.util.ArrayList;
import java.util.List;

public class RewardDynamic {
    private String id;
    private String uid;
    private String user_nickname;
    private String avatar;
    private int sex;
    private String age;
    private String msg_content;
    private String at_user_nickname;
    private String at_uid;
    private String city;
    private String publish_time;
    private String is_like;
    private List<ImageListBean> img_list = new ArrayList<>();
    private String video_url;
    private String cover_url;
    private int is_black;
    private List<GiftUserListBean> gift_user_list = new ArrayList<>();
    private String user_name_colors;
    private String player_level_img;
    private String player_level_name;
    private String talker_level_img;
    private String talker_level_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getAt_user_nickname() {
        return at_user_nickname;
    }

    public void setAt_user_nickname(String at_user_nickname) {
        this.at_user_nickname = at_user_nickname;
    }

    public String getAt_uid() {
        return at_uid;
    }

    public void setAt_uid(String at_uid) {
        this.at_uid = at_uid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<ImageListBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImageListBean> img_list) {
        this.img_list = img_list;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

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

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getTalker_level_img() {
        return talker_level_img;
    }

    public void setTalker_level_img(String talker_level_img) {
        this.talker_level_img = talker_level_img;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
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

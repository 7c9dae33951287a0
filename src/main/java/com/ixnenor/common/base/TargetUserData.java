/*
 * A user's home-page profile as the server sends it, with its gift wall (gift_list); GiftBean is
 * one gift the user has received.
 * haveBlackBtn is the app's own: whether the share dialog offers blocking (on unless turned off).
 */
package com.ixnenor.common.base;

import java.util.List;

/**
 * A plain bean: no field depends on another, and each reply key maps to the getter and setter pair
 * of the same name.
 */
public class TargetUserData {
    private String id;
    private String uid;
    /**
     * An int, so a reply that lacks sex leaves 0.
     */
    private int sex;
    private String user_nickname;
    /**
     * Like sex, an absent is_vip reads as 0.
     */
    private int is_vip;
    private String avatar;
    private String level;
    private String income_level;
    private String signature;
    /**
     * Kept as the server's string and not turned into a boolean here, so callers compare the text.
     */
    private String is_online;
    private String province;
    private String city;
    private String is_auth;
    private String video_deduction;
    private String audio_file;
    private String audio_time;
    private String age;
    private String visualize_name;
    /**
     * An int, unlike the string flags beside it, and 0 when the reply leaves it out.
     */
    private int is_black;
    /**
     * Because of the initializer, a bean built with new and a reply without this key both keep the
     * button; only setHaveBlackBtn(false) removes it.
     */
    private boolean haveBlackBtn = true;
    /**
     * Null, not empty, when the reply has no gift_list, so callers must check before they iterate.
     */
    private List<GiftBean> gift_list;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIncome_level() {
        return income_level;
    }

    public void setIncome_level(String income_level) {
        this.income_level = income_level;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getVideo_deduction() {
        return video_deduction;
    }

    public void setVideo_deduction(String video_deduction) {
        this.video_deduction = video_deduction;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public boolean isHaveBlackBtn() {
        return haveBlackBtn;
    }

    public void setHaveBlackBtn(boolean haveBlackBtn) {
        this.haveBlackBtn = haveBlackBtn;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this profile.
     */
    public List<GiftBean> getGift_list() {
        return gift_list;
    }

    /**
     * Stores the given list as it is, without copying it.
     */
    public void setGift_list(List<GiftBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * One received gift: its picture, name and how many were received.
     */
    public static class GiftBean {
        private String img;
        private String name;
        /**
         * A string, so any arithmetic on the count must parse it first.
         */
        private String gift_count;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGift_count() {
            return gift_count;
        }

        public void setGift_count(String gift_count) {
            this.gift_count = gift_count;
        }
    }
}

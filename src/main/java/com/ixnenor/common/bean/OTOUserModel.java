/*
 * The other user of a one-to-one voice call, handed to the call screen: the profile it shows,
 * the call's price per period and whether the call is charged. Levels come as numbers from the
 * call request and as text from the home page profile.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.utils.StringUtils;

import java.io.Serializable;

/**
 * Only id and avatar can be read back; every other field is only set. Every field is a String or
 * an int, which keeps the class Serializable with no extra work.
 */
public class OTOUserModel implements Serializable {
    private String id;
    private String user_nickname;
    private String avatar;
    private int sex;
    private String age;
    /**
     * The profile gives levels as text, which setLevel(String) turns into this int through
     * StringUtils.toInt. For example, the text "12" is stored as 12.
     */
    private int level;
    private int income_level;
    private int is_vip;
    private String signature;
    private String is_online;
    private String province;
    private String city;
    private String is_auth;
    /**
     * The price per period is kept as the server's text and is never parsed here, unlike the
     * levels.
     */
    private String charging_coin;
    private String audio_file;
    private String audio_time;
    private String visualize_name;
    /**
     * Stored as an int, like is_need_charging in JsonRequestCheckIsCharging, so the value from
     * that reply can be copied straight across.
     */
    private int is_need_charging;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * This overload takes the text form of the level from the home page profile. A null argument
     * picks this overload, because an int cannot hold null, so the result is whatever
     * StringUtils.toInt returns for null.
     */
    public void setLevel(String level) {
        this.level = StringUtils.toInt(level);
    }

    public void setIncome_level(int income_level) {
        this.income_level = income_level;
    }

    /**
     * Same conversion as setLevel(String), for the income level.
     */
    public void setIncome_level(String income_level) {
        this.income_level = StringUtils.toInt(income_level);
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public void setCharging_coin(String charging_coin) {
        this.charging_coin = charging_coin;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public void setIs_need_charging(int is_need_charging) {
        this.is_need_charging = is_need_charging;
    }
}

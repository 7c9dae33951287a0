/*
 * Holds one row of a rank list: profile, level and medal fields plus two running totals. getLevel
 * replaces a missing level with "1". getTotal_data chooses between the two totals based on a
 * caller's flag.
 */
package com.melnodex.peiwan.modle;

import android.text.TextUtils;

public class VocieRankModel {

    /**
     * Has no access modifier, so code in this package can read and write it directly as well as
     * through the accessors.
     */
    String total;
    private String user_nickname;
    private String avatar;
    private String sex;
    private String level;
    /**
     * medal_icon, medal_name and medal_time are separate strings that are only stored and
     * returned.
     */
    private String medal_icon;//勋章
    private String medal_name;//勋章
    private String medal_time;//勋章
    private String player_level_img;//玩家等级
    private String player_level_name;//玩家等级
    private String talker_level_img;//主播等级
    private String talker_level_name;//主播等级
    private String age;
    /**
     * total_ticket and total_diamonds are kept as strings exactly as received, with no parsing.
     */
    private String total_ticket;
    private String total_diamonds;
    private String id;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getTalker_level_img() {
        return talker_level_img;
    }

    public void setTalker_level_img(String talker_level_img) {
        this.talker_level_img = talker_level_img;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        // A null or empty level is replaced with "1" and stored. For example, after setLevel("")
        // the first call returns "1", and the field holds "1" from then on.
        if (TextUtils.isEmpty(level)) {
            level = "1";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotal_diamonds() {
        return total_diamonds;
    }

    /**
     * Returns total_ticket when isOwner is true and total_diamonds otherwise. getTotal_data(false)
     * therefore returns whatever setTotal_diamonds last stored.
     */
    public String getTotal_data(boolean isOwner) {
        if (isOwner) {
            return total_ticket;
        } else {
            return total_diamonds;
        }
    }

    /**
     * The parameter is named total_data, but it is written to total_diamonds.
     */
    public void setTotal_diamonds(String total_data) {
        this.total_diamonds = total_data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedal_icon() {
        return medal_icon;
    }

    public void setMedal_icon(String medal_icon) {
        this.medal_icon = medal_icon;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public String getMedal_time() {
        return medal_time;
    }

    public void setMedal_time(String medal_time) {
        this.medal_time = medal_time;
    }
}

/*
 * Holds one voice room's details as plain fields with getters and setters, covering the owner,
 * group, title, announcement, password, background and a list of WheatTypeBean entries. Two
 * getters derive their results instead of returning the field as stored. The display number falls
 * back to the room id. The title falls back to the owner's nickname and writes that fallback into
 * the field. No status or type code is checked here; each is kept exactly as set.
 */
package com.melnodex.peiwan.modle;

import android.text.TextUtils;

import com.ixnenor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flag-like fields such as room_type, voice_status and is_collect are Strings, while is_focus,
 * type and voice_type are ints, so callers must compare each one against a value of the matching
 * type.
 */
public class VoiceBean {

    private String id; //房间id
    private String user_id; //房间所有者id
    private String group_id; //群组id
    private String title; //房间标题
    private String announcement; //公告
    private String room_type; //房间状态 0 普通房间 1房间置顶 2管理员踢过的房间
    private String voice_status; //语音房隐藏频道  1隐藏 2 显示

    private String user_nickname; //主播名字

    /**
     * Starts as an empty list, so getWheat_type returns a non-null list unless setWheat_type is
     * given null. The getter hands out the live list, so changes made by callers show up here.
     */
    private List<WheatTypeBean> wheat_type = new ArrayList<>(); //房间信息

    private int online_number; //当前在线人数
    /**
     * Kept separately from online_number; neither getter derives one from the other.
     */
    private  int online_count;
    private String luck;   //房间靓号
    private String avatar; //房主头像
    private String is_collect; //跟单  1跟单 0取消跟单
    private int is_focus; //是否关注  1是 ：0否
    private int type; //0礼物栏  1公频栏
    private String voice_psd;  // 密码房
    private String voice_avatar; //房主除去角标的头像
    private String voice_label;

    private int voice_bg; ///背景色  黑屏

    private int voice_type; //房间类型
    private String voice_bg_image; //背景图

    private String voice_type_name;

    public String getVoice_type_name() {
        return voice_type_name;
    }

    public void setVoice_type_name(String voice_type_name) {
        this.voice_type_name = voice_type_name;
    }

    public String getCoin_number() {
        return coin_number;
    }

    public void setCoin_number(String coin_number) {
        this.coin_number = coin_number;
    }

    /**
     * Declared after its accessors; it is kept and returned as a String, with no number parsing.
     */
    private String coin_number;
    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getVoice_label() {
        return voice_label;
    }

    public void setVoice_label(String voice_label) {
        this.voice_label = voice_label;
    }

    public int getVoice_bg() {
        return voice_bg;
    }

    public void setVoice_bg(int voice_bg) {
        this.voice_bg = voice_bg;
    }

    public int getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(int voice_type) {
        this.voice_type = voice_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnline_number() {
        return online_number;
    }

    public void setOnline_number(int online_number) {
        this.online_number = online_number;
    }

    public int getOnline_count() {
        return online_count;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    // 没有靓号时显示房间id
    public String getLuck() {
        // The room id is returned whenever StringUtils.toInt gives 0 for luck. For example, luck
        // "0" with id "1234" yields "1234", while luck "8888" yields "8888". The stored luck field
        // itself is never changed.
        return StringUtils.toInt(luck) == 0 ? id : luck;
    }

    public void setLuck(String luck) {
        this.luck = luck;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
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

    public String getTitle() {
        // TextUtils.isEmpty is true for both null and "", so either case takes the nickname
        // fallback.
        if(TextUtils.isEmpty(title)){
            // The fallback is written into the field, so after one call with an empty title, a
            // later setUser_nickname no longer changes what getTitle returns and only setTitle
            // does. The exception is a copied nickname that was itself empty, which is copied
            // again on the next call.
            title = user_nickname;
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVoice_bg_image() {
        return voice_bg_image;
    }

    public void setVoice_bg_image(String voice_bg_image) {
        this.voice_bg_image = voice_bg_image;
    }

    public String getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(String voice_status) {
        this.voice_status = voice_status;
    }

    public String getVoice_psd() {
        return voice_psd;
    }

    public void setVoice_psd(String voice_psd) {
        this.voice_psd = voice_psd;
    }

    public String getVoice_avatar() {
        return voice_avatar;
    }

    public void setVoice_avatar(String voice_avatar) {
        this.voice_avatar = voice_avatar;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public List<WheatTypeBean> getWheat_type() {
        return wheat_type;
    }

    public void setWheat_type(List<WheatTypeBean> wheat_type) {
        // Replaces the list reference outright, dropping the initial empty list; passing null
        // makes getWheat_type return null.
        this.wheat_type = wheat_type;
    }
}

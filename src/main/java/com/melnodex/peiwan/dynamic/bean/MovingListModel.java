/*
 * One post of the feed as the server lists it: the author's profile and levels, the text with its
 * @-mentions (two parallel comma-separated strings), city and time, the images or the video with
 * its cover, and the counts and like state as seen by the signed-in user.
 */
package com.melnodex.peiwan.dynamic.bean;

import java.util.List;

/**
 * Field and accessor names spell the reply's snake_case keys exactly, so renaming one stops that
 * value from being filled or read by that name.
 */
public class MovingListModel {
    /**
     * id identifies the post itself, while uid is its author.
     */
    private String id;
    private String uid;
    private String user_nickname;
    private String avatar;
    private String avatar_frame;
    /**
     * sex is an int, while age and every count below are strings.
     */
    private int sex;
    private String age;
    /**
     * msg_content is the text shown, and the two strings below hold the mentions.
     */
    private String msg_content;
    /**
     * The i-th nickname goes with the i-th uid. For example, "a,b" pairs with "7,9", so both
     * strings need the same number of entries.
     */
    private String at_user_nickname;
    private String at_uid;
    private String city;
    private String publish_time;
    /**
     * Counts arrive as strings, so adding one to a like count means parsing it, changing it and
     * writing it back as a string.
     */
    private String comment_count;
    private String like_count;
    /**
     * is_like is a string, so tests against it must compare strings, not ints.
     */
    private String is_like;
    /**
     * The list is handed as-is to DynamicImgAdapter, so changes made to it here show in that grid.
     */
    private List<ImageListBean> img_list;
    private String video_url;
    /**
     * cover_url is the picture shown for the video before it plays.
     */
    private String cover_url;
    private String is_audio;
    /**
     * is_player_show is an int, unlike the string flags is_player and is_talker below, so it
     * compares as a number.
     */
    private int is_player_show;
    private String noble_img;
    private String user_name_colors;
    /**
     * The player and talker levels each come as an image plus a name pair.
     */
    private String player_level_img;
    private String player_level_name;
    private String talker_level_img;
    private String talker_level_name;
    private String is_talker;
    private String is_player;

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

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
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

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    /**
     * This returns the stored list itself, not a copy, which is why the image adapter and this
     * model share entries.
     */
    public List<ImageListBean> getImg_list() {
        return img_list;
    }

    /**
     * The list reference is stored as given, so a later change by the caller shows here too.
     */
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

    public String getIs_audio() {
        return is_audio;
    }

    public void setIs_audio(String is_audio) {
        this.is_audio = is_audio;
    }

    /**
     * This is the only flag read as an int, as the field above is.
     */
    public int getIs_player_show() {
        return is_player_show;
    }

    public void setIs_player_show(int is_player_show) {
        this.is_player_show = is_player_show;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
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
     * is_talker and is_player are strings, so callers compare them as text.
     */
    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }
}

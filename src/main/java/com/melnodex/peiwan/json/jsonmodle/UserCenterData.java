/*
 * The signed-in user's own profile as the mine page reads it (getUserDataByMe): identity, avatar
 * frame and name colour, roles (is_player, is_talker, is_auth, is_guild), follow, fan and visitor
 * counts, level badges and noble status. The union call (getAnchorUnionData) fills only status.
 */
package com.melnodex.peiwan.json.jsonmodle;

/**
 * It extends nothing and has no code or message fields of its own, so it is the data object read
 * out of a reply rather than the whole reply.
 */
public class UserCenterData {
    private String id;
    private String avatar;
    private String user_nickname;
    /**
     * Avatar frame and name colour are strings kept as sent; nothing here checks them, so null
     * only means none was sent.
     */
    private String user_avatar_frame;
    private String user_name_colors;
    /**
     * sex is an int, so a missing value reads as 0 and cannot be told apart from a 0 that was
     * sent.
     */
    private int sex;
    /**
     * age and level are strings as sent; parse them before comparing them or doing arithmetic.
     */
    private String age;
    private String level;
    private String signature;
    private String province;
    private String city;
    /**
     * The role flags differ in type: is_vip, is_auth and is_guild are ints that read as 0 when
     * absent, while is_player, is_talker and is_voice_online are strings that read as null when
     * absent, so those must be compared with "1".equals(...) and not with ==.
     */
    private int is_vip;
    private int is_auth;
    private String is_player;
    private String is_talker;
    private String is_voice_online;
    private int is_guild;
    /**
     * The three counts are ints that default to 0, so a missing count shows as zero rather than
     * failing.
     */
    private int focus_count;
    private int fans_count;
    private int visitors_count;
    /**
     * The player and talker badges each come as a name and image pair; each half is read on its
     * own, so either may be null while the other is set.
     */
    private String player_level_name;
    private String player_level_img;
    private String talker_level_name;
    private String talker_level_img;
    private String noble_img;
    /**
     * is_noble and is_noble_renew are strings like the other text flags, so compare them by value
     * and not by reference.
     */
    private String is_noble;
    private String noble_name;
    /**
     * noble_end_time is kept as the text the server sent; nothing here parses it into a date.
     */
    private String noble_end_time;
    private String is_noble_renew;
    /**
     * After the union call only this field is set, so reading any other field from that object
     * gives null or 0, not the user's profile.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar_frame() {
        return user_avatar_frame;
    }

    public void setUser_avatar_frame(String user_avatar_frame) {
        this.user_avatar_frame = user_avatar_frame;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * Here is_auth is an int, while AuthBean's is_auth is a String, so the two checks have to be
     * written differently.
     */
    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(String is_voice_online) {
        this.is_voice_online = is_voice_online;
    }

    public int getIs_guild() {
        return is_guild;
    }

    public void setIs_guild(int is_guild) {
        this.is_guild = is_guild;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(int focus_count) {
        this.focus_count = focus_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getVisitors_count() {
        return visitors_count;
    }

    public void setVisitors_count(int visitors_count) {
        this.visitors_count = visitors_count;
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

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getIs_noble() {
        return is_noble;
    }

    public void setIs_noble(String is_noble) {
        this.is_noble = is_noble;
    }

    public String getNoble_name() {
        return noble_name;
    }

    public void setNoble_name(String noble_name) {
        this.noble_name = noble_name;
    }

    public String getNoble_end_time() {
        return noble_end_time;
    }

    public void setNoble_end_time(String noble_end_time) {
        this.noble_end_time = noble_end_time;
    }

    public String getIs_noble_renew() {
        return is_noble_renew;
    }

    public void setIs_noble_renew(String is_noble_renew) {
        this.is_noble_renew = is_noble_renew;
    }

    /**
     * Returns null when the reply had no status, which includes a profile reply that leaves it
     * out.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

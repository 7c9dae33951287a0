/*
 * The user as the server describes it: the signed-in user (kept by SaveData) and the other users
 * that rooms, posts and lists show. Ids are strings; "1" flags mean yes. id and user_id name the
 * same user: replies give one or the other, so each setter fills both when the other is empty,
 * and each getter falls back on the other (models read by Gson bypass the setters).
 * It travels in intents as a Parcelable that carries the user as JSON.
 */
package com.http.okhttp.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * Every field is written and read back through its getter and setter pair, so a field added here
 * without both never makes it through a Parcel.
 */
public class UserModel implements Parcelable {
    /**
     * id and user_id may each be null on their own; getId and getUser_id return null only when
     * both are.
     */
    private String id;
    private String user_id;
    private String uid;
    private String token;
    private String user_nickname;
    private String avatar;
    /**
     * An int, so a reply that lacks sex leaves 0, which cannot be told apart from a sent 0.
     */
    private int sex;
    private String age;
    private String level;
    private String income_level;
    /**
     * Like sex, an absent is_vip reads as 0.
     */
    private int is_vip;
    private String province;
    private String city;
    private String signature;
    private String is_player;
    private String is_voice_online;
    private String user_auth_status;
    /**
     * Like sex, an absent is_reg_perfect reads as 0.
     */
    private int is_reg_perfect;
    private String audio_file;
    private String headdress;
    private String headwear_url;
    private String is_admin;
    private String is_host;
    private String is_ban_voice;
    private String is_kick_out;
    private String type_title;
    private String noble_img;
    private String badge_url;
    private String chat_bubble_url;
    private String chat_bubble_ios_url;
    private String nickname_card_url;
    private String car_name;
    private String car_svga;
    private String car_svga_url;
    private String car_type;
    private String img_key;
    private String coin;
    private String order_text;
    private String order_num;
    private String user_sig;
    private boolean indexAudioIsStart;

    /**
     * True only for the exact string "1": null, "0", "true" or " 1" all give false.
     */
    public boolean getIs_admin_b() {
        return "1".equals(is_admin);
    }

    /**
     * Same exact-"1" test as getIs_admin_b, on is_host.
     */
    public boolean getIs_host_b() {
        return "1".equals(is_host);
    }

    /**
     * Same exact-"1" test as getIs_admin_b, on is_kick_out.
     */
    public boolean getIs_kick_out_b() {
        return "1".equals(is_kick_out);
    }

    /**
     * For example, a reply with only user_id "42" gives getId() "42"; once id is set, it wins even
     * if user_id differs.
     */
    public String getId() {
        return id != null ? id : user_id;
    }

    /**
     * Copies into user_id only while user_id is still null, so either order of setId("5") and
     * setUser_id("7") ends with id "5" and user_id "7". A second setId("6") changes only id and
     * leaves user_id "5".
     */
    public void setId(String id) {
        this.id = id;
        if (user_id == null) this.user_id = id;
    }

    public String getUser_id() {
        return user_id != null ? user_id : id;
    }

    /**
     * Mirror of setId: id is filled only while it is null, so a later setUser_id no longer reaches
     * id.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
        if (id == null) this.id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(String is_voice_online) {
        this.is_voice_online = is_voice_online;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public int getIs_reg_perfect() {
        return is_reg_perfect;
    }

    public void setIs_reg_perfect(int is_reg_perfect) {
        this.is_reg_perfect = is_reg_perfect;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public String getHeaddress() {
        return headdress;
    }

    public void setHeaddress(String headdress) {
        this.headdress = headdress;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getIs_host() {
        return is_host;
    }

    public void setIs_host(String is_host) {
        this.is_host = is_host;
    }

    public String getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(String is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }

    public String getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(String is_kick_out) {
        this.is_kick_out = is_kick_out;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getBadge_url() {
        return badge_url;
    }

    public void setBadge_url(String badge_url) {
        this.badge_url = badge_url;
    }

    public String getChat_bubble_url() {
        return chat_bubble_url;
    }

    public void setChat_bubble_url(String chat_bubble_url) {
        this.chat_bubble_url = chat_bubble_url;
    }

    public String getChat_bubble_ios_url() {
        return chat_bubble_ios_url;
    }

    public void setChat_bubble_ios_url(String chat_bubble_ios_url) {
        this.chat_bubble_ios_url = chat_bubble_ios_url;
    }

    public String getNickname_card_url() {
        return nickname_card_url;
    }

    public void setNickname_card_url(String nickname_card_url) {
        this.nickname_card_url = nickname_card_url;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_svga() {
        return car_svga;
    }

    public void setCar_svga(String car_svga) {
        this.car_svga = car_svga;
    }

    public String getCar_svga_url() {
        return car_svga_url;
    }

    public void setCar_svga_url(String car_svga_url) {
        this.car_svga_url = car_svga_url;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getImg_key() {
        return img_key;
    }

    public void setImg_key(String img_key) {
        this.img_key = img_key;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getOrder_text() {
        return order_text;
    }

    public void setOrder_text(String order_text) {
        this.order_text = order_text;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public boolean isIndexAudioIsStart() {
        return indexAudioIsStart;
    }

    public void setIndexAudioIsStart(boolean indexAudioIsStart) {
        this.indexAudioIsStart = indexAudioIsStart;
    }

    /**
     * 0 because the parcel holds a single string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JSON is built from the getters, so id and user_id are both written filled when
        // either one was set. Helpers such as getIs_admin_b add extra keys that no setter reads
        // back. flags is not used.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            // Reading goes through the setters, so the id and user_id filling runs again, and keys
            // with no matching setter are dropped.
            return JSON.parseObject(in.readString(), UserModel.class);
        }

        @Override
        public UserModel[] newArray(int size) {
            // The slots start null and are filled by the framework through createFromParcel.
            return new UserModel[size];
        }
    };
}

/*
 * Holds the data for one occupied mic seat in a voice room. Several flags arrive as strings and
 * their getters turn them into booleans by checking for exactly "1". The gift-earnings getter
 * replaces a missing value with "0". The seat number `location` is protected, so LiveRoomInfoBean
 * in the same package can read it directly when it matches seats to slot definitions.
 */
package com.melnodex.peiwan.modle;

import android.text.TextUtils;

/**
 * 上麦用户信息
 */

public class EvenWheatBean {
    /**
     * is_host, is_admin and is_kick_out are kept as raw strings. Their getters return true only
     * for the exact string "1", so null, "", "0" or "true" all read as false.
     */
    private String is_host;
    private String is_admin;
    private String mike_url;
    private String is_black;
    private String aperture_svga;
    /**
     * These two selection flags start as false and change only through their setters.
     */
    private boolean redPkIsSelect;
    private boolean bluePkIsSelect;
    private String headwear_url;
    private String the_gift_earnings;
    private String headdress;//头饰
    private String is_kick_out;
    private String is_ban_voice;
    /**
     * Holds 0 until setIs_room is called, since no constructor sets it.
     */
    private int is_room;

    private int id;
    private int    voice_id;
    private String user_id;
    private int    status;
    /**
     * A 1-based seat number. LiveRoomInfoBean treats location 1 as the first slot and location 2
     * as the second, and reads slot definitions at index location - 1.
     */
    protected int    location;
    private String gift_earnings;
    /**
     * Starts at 1, so the no-arg and two-arg constructors produce an unmuted seat. Only the
     * eight-argument constructor or the setter can set 0.
     */
    private int voice_status = 1;//0禁言；1正常
    private String user_nickname;
    private String avatar;
    private int    addtime;
    private int    endtime;

    /**
     * Sets only id and nickname. user_id, avatar and location keep their defaults (null, null and
     * 0).
     */
    public EvenWheatBean(int id, String user_nickname) {
        this.id = id;
        this.user_nickname = user_nickname;
    }

    public EvenWheatBean() {
    }

    /**
     * id, voice_id and status are left at 0 here, because only the setters assign them.
     */
    public EvenWheatBean(String user_id, String user_nickname, String avatar, int location, String gift_earnings , String headwear_url , String headdress , int voice_status) {
        this.user_id = user_id;
        this.user_nickname = user_nickname;
        this.avatar = avatar;
        this.location = location;
        this.gift_earnings = gift_earnings;
        this.headwear_url = headwear_url;
        this.headdress = headdress;
        this.voice_status = voice_status;
    }

    /**
     * Calling equals on the literal means a null is_host returns false instead of throwing.
     */
    public boolean getIs_host() {
        return "1".equals(is_host);
    }

    public void setIs_host(String is_host) {
        this.is_host = is_host;
    }

    public boolean getIs_admin() {
        return "1".equals(is_admin);
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getMike_url() {
        return mike_url;
    }

    public void setMike_url(String mike_url) {
        this.mike_url = mike_url;
    }

    public String getHeaddress() {
        return headdress;
    }

    public void setHeaddress(String headdress) {
        this.headdress = headdress;
    }

    /**
     * Unlike is_host, this flag is returned as the raw string, so callers do their own comparison.
     */
    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getAperture_svga() {
        return aperture_svga;
    }

    public void setAperture_svga(String aperture_svga) {
        this.aperture_svga = aperture_svga;
    }

    public boolean isRedPkIsSelect() {
        return redPkIsSelect;
    }

    public void setRedPkIsSelect(boolean redPkIsSelect) {
        this.redPkIsSelect = redPkIsSelect;
    }

    public boolean isBluePkIsSelect() {
        return bluePkIsSelect;
    }

    public void setBluePkIsSelect(boolean bluePkIsSelect) {
        this.bluePkIsSelect = bluePkIsSelect;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    /**
     * A separate field from gift_earnings. It gets no "0" default and may return null.
     */
    public String getThe_gift_earnings() {
        return the_gift_earnings;
    }

    public void setThe_gift_earnings(String the_gift_earnings) {
        this.the_gift_earnings = the_gift_earnings;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    public int getIs_room() {
        return is_room;
    }

    public void setIs_room(int is_room) {
        this.is_room = is_room;
    }

    public boolean getIs_kick_out() {
        return "1".equals(is_kick_out);
    }

    public void setIs_kick_out(String is_kick_out) {
        this.is_kick_out = is_kick_out;
    }

    /**
     * Returned as a raw string. It is independent of the int voice_status field, and neither
     * setter updates the other.
     */
    public String getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(String is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(int voice_id) {
        this.voice_id = voice_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * If the field is null or empty, this getter overwrites it with "0" before returning. After
     * setGift_earnings(null), the first call stores and returns "0", and later calls return that
     * stored "0".
     */
    public String getGift_earnings() {
        if (TextUtils.isEmpty(gift_earnings)) {
            this.gift_earnings = "0";
        }
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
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

    /**
     * addtime and endtime are plain ints that stay 0 unless set.
     */
    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

}

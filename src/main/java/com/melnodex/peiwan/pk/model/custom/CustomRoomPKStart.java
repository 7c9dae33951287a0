/*
 * A PK starts (IM type 201): its kind, the two rooms and their owners, and the tokens each
 * side relays its sound with.
 */
package com.melnodex.peiwan.pk.model.custom;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.modle.PKMediaHostTokenModel;

/**
 * Start-of-PK message body; its fields pair up by the suffixes 1 and 2, one per side, and only the
 * first side's owner uid (live_uid1) is carried.
 */
public class CustomRoomPKStart extends CustomMsg {
    /**
     * An int, so it reads 0 when the message omits it.
     */
    private int pk_type;
    private String live_uid1;
    private String live_id1;
    private String live_id2;
    /**
     * Each side's token is a PKMediaHostTokenModel; it is null when the message omits it, so
     * readers have to check before use.
     */
    private PKMediaHostTokenModel mediaHostToken1;
    private PKMediaHostTokenModel mediaHostToken2;

    public int getPk_type() {
        return pk_type;
    }

    public void setPk_type(int pk_type) {
        this.pk_type = pk_type;
    }

    public String getLive_uid1() {
        return live_uid1;
    }

    public void setLive_uid1(String live_uid1) {
        this.live_uid1 = live_uid1;
    }

    public String getLive_id1() {
        return live_id1;
    }

    public void setLive_id1(String live_id1) {
        this.live_id1 = live_id1;
    }

    public String getLive_id2() {
        return live_id2;
    }

    public void setLive_id2(String live_id2) {
        this.live_id2 = live_id2;
    }

    public PKMediaHostTokenModel getMediaHostToken1() {
        return mediaHostToken1;
    }

    public void setMediaHostToken1(PKMediaHostTokenModel mediaHostToken1) {
        this.mediaHostToken1 = mediaHostToken1;
    }

    public PKMediaHostTokenModel getMediaHostToken2() {
        return mediaHostToken2;
    }

    public void setMediaHostToken2(PKMediaHostTokenModel mediaHostToken2) {
        this.mediaHostToken2 = mediaHostToken2;
    }
}

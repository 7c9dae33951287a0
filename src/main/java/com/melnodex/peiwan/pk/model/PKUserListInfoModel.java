/*
 * One user in a PK list (a seat of a team, or a row of a contribution / charm ranking): uid, "-1"
 * for an empty seat, the avatar and nickname, and the charm the user gained in this PK.
 */
package com.melnodex.peiwan.pk.model;

public class PKUserListInfoModel {
    private String uid;
    private String avatar;
    private String userNickname;
    /**
     * Kept as text: the adapters put it straight into a TextView.
     */
    private String charm_value;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(String charm_value) {
        this.charm_value = charm_value;
    }
}

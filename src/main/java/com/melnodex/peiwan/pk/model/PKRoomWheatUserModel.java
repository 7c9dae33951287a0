/*
 * A user on a mic seat who can be put into a PK when it is created: user_id and avatar from the
 * server, and the choices made on the create screen, whether the user is selected and the team
 * (0 none, 1 red, 2 blue).
 */
package com.melnodex.peiwan.pk.model;

public class PKRoomWheatUserModel {
    private String user_id;
    private String avatar;
    private boolean selectUser;
    private int teamId;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelectUser() {
        return selectUser;
    }

    public void setSelectUser(boolean selectUser) {
        this.selectUser = selectUser;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}

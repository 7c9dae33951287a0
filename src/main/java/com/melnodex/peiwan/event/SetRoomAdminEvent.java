/*
 * A user was made an admin of the open voice room (is_admin 1) or is no longer one (0).
 */
package com.melnodex.peiwan.event;

public class SetRoomAdminEvent {
    private final String user_id;
    private final int is_admin;

    public SetRoomAdminEvent(String user_id, int is_admin) {
        this.user_id = user_id;
        this.is_admin = is_admin;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getIs_admin() {
        return is_admin;
    }
}

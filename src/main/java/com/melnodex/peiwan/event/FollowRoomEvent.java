/*
 * The user followed (follow 1) or unfollowed (0) the owner of the open voice room.
 */
package com.melnodex.peiwan.event;

public class FollowRoomEvent {
    private final int follow;

    public FollowRoomEvent(int follow) {
        this.follow = follow;
    }

    public int getFollow() {
        return follow;
    }
}

/*
 * One user with a room in the community overview: the user's id, nickname, avatar and room title.
 */
package com.melnodex.peiwan.json;

public class VoiceRoomDataBean {
    private String id;
    private String user_nickname;
    private String avatar;
    private String title;

    public String getId() {
        return id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * One song of the room's play list: its title, the singer / uploader name, the local file path
 * and its length in ms (0 when unknown).
 */
package com.melnodex.peiwan.ui.live.music;

public class LiveSongModel {
    private String title;
    private String user_name;
    private String path;
    private long duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

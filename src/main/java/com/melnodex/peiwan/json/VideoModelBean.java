/*
 * One short video of the community overview: its id, cover picture (img) and address.
 */
package com.melnodex.peiwan.json;

public class VideoModelBean {
    private String id;
    private String img;
    private String video_url;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getVideo_url() {
        return video_url;
    }
}

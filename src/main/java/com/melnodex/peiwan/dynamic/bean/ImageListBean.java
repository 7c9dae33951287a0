/*
 * One image of a post: its address.
 */
package com.melnodex.peiwan.dynamic.bean;

public class ImageListBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

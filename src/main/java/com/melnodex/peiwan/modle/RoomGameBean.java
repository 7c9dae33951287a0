/*
 * Reply of Api.getGameList: the games a voice room offers (name, icon and the page that plays
 * it).
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * data starts as an empty list, so getData returns an empty list until setData replaces it;
 * setData stores the list it is given as is, null included.
 */
public class RoomGameBean extends JsonRequestBase {
    private List<GameBean> data = new ArrayList<>();

    public List<GameBean> getData() {
        return data;
    }

    public void setData(List<GameBean> data) {
        this.data = data;
    }

    /**
     * One game.
     */
    public static class GameBean {
        /**
         * All four fields are kept as plain strings with no checks, and any field never set stays
         * null.
         */
        private String id;
        private String name;
        private String img;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        /**
         * url is stored as given; nothing here checks that it is a well-formed address.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}

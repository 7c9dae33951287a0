/*
 * The reply to Api.get_announcement: the room's announcement in data.
 */
package com.melnodex.peiwan.live.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonGetAnn extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        // May return null, unlike replies that fall back to an empty DataBean, so check it before
        // calling getAnnouncement.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no announcement.
         */
        private String announcement;

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }
    }
}

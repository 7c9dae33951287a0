/*
 * Reply of the call privilege check: whether the two users are close enough friends for a voice
 * (is_audio "1") or video (is_video "1") call, and the friendship level each one needs.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestsBeastFriend extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String is_audio;
        private String is_video;
        private String friendship_level_audio;
        private String friendship_level_video;

        public String getIs_audio() {
            return is_audio;
        }

        public void setIs_audio(String is_audio) {
            this.is_audio = is_audio;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getFriendship_level_audio() {
            return friendship_level_audio;
        }

        public void setFriendship_level_audio(String friendship_level_audio) {
            this.friendship_level_audio = friendship_level_audio;
        }

        public String getFriendship_level_video() {
            return friendship_level_video;
        }

        public void setFriendship_level_video(String friendship_level_video) {
            this.friendship_level_video = friendship_level_video;
        }
    }
}

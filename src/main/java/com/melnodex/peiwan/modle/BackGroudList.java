/*
 * Reply of the room background call: the backgrounds a room can use, each an id and its image.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class BackGroudList extends JsonRequestBase {
    private List<VoiceBgListBean> voice_bg_list;

    public List<VoiceBgListBean> getVoice_bg_list() {
        return voice_bg_list;
    }

    public void setVoice_bg_list(List<VoiceBgListBean> voice_bg_list) {
        this.voice_bg_list = voice_bg_list;
    }

    public static class VoiceBgListBean {
        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

/*
 * Reply of Api.getCommunityData: the short videos and the rooms of the community overview.
 */
package com.melnodex.peiwan.json;

import java.util.List;

/**
 * Declares code and msg itself instead of extending JsonRequestBase, and has getters only, so its
 * fields are filled straight from the reply when it is parsed.
 */
public class CommunityDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no data, because no empty default is given.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoModelBean> video_list;
        /**
         * Meet rooms and voice rooms share VoiceRoomDataBean, so both lists carry the same fields.
         */
        private List<VoiceRoomDataBean> meet_list;
        private List<VoiceRoomDataBean> voice_list;

        public List<VideoModelBean> getVideo_list() {
            return video_list;
        }

        public List<VoiceRoomDataBean> getMeet_list() {
            return meet_list;
        }

        public List<VoiceRoomDataBean> getVoice_list() {
            return voice_list;
        }
    }
}

/*
 * Response model for a voice-room search. It extends JsonRequestBase and holds a list of matching
 * rooms. Each room is a plain nested data class filled from the response.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class SearchVoiceRoomListBean extends JsonRequestBase {

    /**
     * Stays null until setList is called, for example when the response has no list.
     */
    private List< SearchVoiceRoom> list;

    public List<SearchVoiceRoom> getList() {
        return list;
    }

    public void setList(List<SearchVoiceRoom> list) {
        this.list = list;
    }

    /**
     * Being static lets a deserializer create instances without an enclosing
     * SearchVoiceRoomListBean.
     */
    public static class SearchVoiceRoom {
        private String search_token;
        /**
         * The int fields luck, voice_status and sum default to 0 when their keys are missing. The
         * String fields default to null.
         */
        private int luck;
        private String user_id;
        private String title;
        private String id;
        private String avatar;
        private int voice_status;
        private String voice_psd;
        private int sum;

        public String getSearch_token() {
            return search_token;
        }

        public void setSearch_token(String search_token) {
            this.search_token = search_token;
        }

        public int getLuck() {
            return luck;
        }

        public void setLuck(int luck) {
            this.luck = luck;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getVoice_status() {
            return voice_status;
        }

        public void setVoice_status(int voice_status) {
            this.voice_status = voice_status;
        }

        public String getVoice_psd() {
            return voice_psd;
        }

        public void setVoice_psd(String voice_psd) {
            this.voice_psd = voice_psd;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }

}

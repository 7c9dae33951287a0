/*
 * Reply of Api.getUserData: whether each of the users asked about is a player (is_player "1").
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.bean;

import java.util.List;

public class AccompanyUserDataBean {
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String is_player;

        public String getId() {
            return id;
        }

        public String getIs_player() {
            return is_player;
        }
    }
}

/*
 * Reply of Api.getSkillListData: the skills a companion offers, each a game with its icon and
 * card image, a price and the unit it is ordered by.
 */
package com.melnodex.peiwan.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Gson fills this from the reply by field name, so data and each DataBean field must keep the JSON
 * key as its name or stay empty after parsing. code and msg come from JsonRequestBase.
 */
public class AccompanyUserInfoBean extends JsonRequestBase {
    /**
     * This stays null when the reply has no "data" key, and the activity then hands null to
     * setNewData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One skill row of the list. Every value, price included, is kept as the string received, so
     * any arithmetic on price has to parse it first.
     */
    public static class DataBean {
        private String id;
        private String game_name;
        private String price;
        private String order_type;
        private String img;
        private String bg_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }
    }
}

/*
 * Reply of Api.getRechangeRules: the recharge options, each an id, the price in yuan (money) and
 * the coins it buys.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class RechangeRulesBean extends JsonRequestBase {
    /**
     * No initializer, so this stays null when the reply has no data, and callers must check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Price and coins arrive as strings and must be parsed before any sum or comparison;
         * compared as text, "10" sorts before "6".
         */
        private String money;
        private String coin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}

/*
 * Reply of Api.getWallertData: the user's coin balance and the money records of the wallet,
 * recharges (recharge_log) and withdrawals (withdraw_log), each a title, an amount and a time.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * The reply nests three levels: data, then user_info and the two log lists. Any of these may be
 * null when the server leaves it out.
 */
public class WallertBean extends JsonRequestBase {
    /**
     * Null when the reply has no data, so a chain such as getData().getUser_info().getCoin() needs
     * a check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean user_info;
        /**
         * Recharges and withdrawals share LogBean, so any change to LogBean alters how both lists
         * are read.
         */
        private List<LogBean> recharge_log;
        private List<LogBean> withdraw_log;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public List<LogBean> getRecharge_log() {
            return recharge_log;
        }

        public void setRecharge_log(List<LogBean> recharge_log) {
            this.recharge_log = recharge_log;
        }

        public List<LogBean> getWithdraw_log() {
            return withdraw_log;
        }

        public void setWithdraw_log(List<LogBean> withdraw_log) {
            this.withdraw_log = withdraw_log;
        }
    }

    public static class UserInfoBean {
        /**
         * The balance stays a string as sent; parse it before any arithmetic.
         */
        private String coin;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }

    public static class LogBean {
        private String title;
        /**
         * Kept as text like coin, so comparing two amounts needs parsing first; as strings, "9.00"
         * sorts after "10.00".
         */
        private String money;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}

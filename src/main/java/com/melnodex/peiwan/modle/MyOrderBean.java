/*
 * Reply of the order lists (Api.getMyOrderList, getReceivingOrderList): each order with the other
 * side's avatar and nickname, the skill, unit price, units, total, service time, state and, while
 * it is served, the seconds of service left when the reply came (time_left_show), from which
 * getTime_left_show counts down.
 */
package com.melnodex.peiwan.modle;

import android.os.SystemClock;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class MyOrderBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String uid;
            private String player_id;
            private String avatar;
            private String user_nickname;
            private String game_name;
            private String coin;
            private String num;
            private String total_coin;
            private String ordertime;
            private String status;
            private String status_text;
            private long time_left_show;
            /** When the reply was read, on the clock the countdown runs by. */
            private final transient long readAt = SystemClock.elapsedRealtime();

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getPlayer_id() {
                return player_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getCoin() {
                return coin;
            }

            public String getNum() {
                return num;
            }

            public String getTotal_coin() {
                return total_coin;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public long getTime_left_show() {
                return time_left_show - (SystemClock.elapsedRealtime() - readAt) / 1000;
            }
        }
    }
}

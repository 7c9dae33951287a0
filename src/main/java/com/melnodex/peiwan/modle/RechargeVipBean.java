/*
 * VIP plans as RechargeVipListAdapter lists them: each a name, a price for a number of days, the
 * cost per day and an icon.
 */
package com.melnodex.peiwan.modle;

public class RechargeVipBean {

    public static class VipRuleBean {
        private String name;
        private String money;
        private String day_count;
        private String day_money;
        private String icon;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getDay_count() {
            return day_count;
        }

        public String getDay_money() {
            return day_money;
        }

        public String getIcon() {
            return icon;
        }
    }
}

/*
 * The reply to the version check: the newest Android version, whether updating to it is forced
 * ("1") and what it changes.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * The version fields sit inside data, beside what JsonRequestBase holds.
 */
public class AppUpdateJson extends JsonRequestBase {
    /**
     * data stays null until it is set, so a reply without it leaves getData() returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The version is text, so comparing versions as strings misorders them. For example,
         * "1.10" sorts before "1.9".
         */
        private String android_version;
        /**
         * This flag is a string, so it must be matched as "1" rather than as the number 1.
         */
        private String android_is_force_upgrade;
        private String android_app_update_des;

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_is_force_upgrade() {
            return android_is_force_upgrade;
        }

        public void setAndroid_is_force_upgrade(String android_is_force_upgrade) {
            this.android_is_force_upgrade = android_is_force_upgrade;
        }

        public String getAndroid_app_update_des() {
            // This returns the text describing what the update changes, which is shown to the user
            // as is.
            return android_app_update_des;
        }

        public void setAndroid_app_update_des(String android_app_update_des) {
            this.android_app_update_des = android_app_update_des;
        }
    }
}

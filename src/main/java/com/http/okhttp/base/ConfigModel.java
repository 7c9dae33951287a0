/*
 * The app's start-up settings, sent by the server's init call: which logins are open, the global
 * IM group, currency names, the post categories and the H5 page addresses. The splash screen
 * stores the reply; getInitData reads it back, from memory or from what was saved last time.
 */
package com.http.okhttp.base;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain fastjson bean. fastjson matches each JSON key to a getter and setter pair by name, so
 * getOpen_login_qq and setOpen_login_qq carry the key "open_login_qq". Renaming an accessor
 * therefore changes the key that the server reply fills and the key that saveInitData writes.
 */
public class ConfigModel {
    /**
     * The SharedPreferences key that holds the JSON copy. If it changes, the copy saved under the
     * old key is no longer found, and the next cold start gets empty settings until saveInitData
     * runs again.
     */
    private static final String KEY = "init_config";
    /**
     * The one shared instance. saveInitData sets it, or getInitData fills it on the first read.
     * Every caller gets this same object, so a setter called on it is seen app-wide at once but
     * reaches storage only through another saveInitData.
     */
    private static ConfigModel initData;

    /**
     * The int flags keep the number the server sent. When a reply or the saved JSON lacks the key,
     * they stay 0, the same as in a fresh ConfigModel.
     */
    private int open_login_qq;
    private int open_login_wx;
    private int open_login_facebook;
    private int android_audit;
    private String group_id;
    private String custom_service_qq;
    private String android_download_url;
    private String currency_name;
    private String system_currency_name;
    /**
     * These values are kept as the strings the server sent. Callers that need a number have to
     * parse them, and must allow for null when the key was missing.
     */
    private String voice_charm_type;
    private String upload_short_video_time_limit;
    private String app_qgorq_key;
    /**
     * Both category lists start empty rather than null. Settings never saved, or a reply without
     * the key, still give a list that can be looped over. A setter call replaces the list with the
     * one passed in.
     */
    private List<DynamicClassModel> bzone_classification = new ArrayList<>();
    private List<DynamicClassModel> bzone_classification_hire = new ArrayList<>();
    /**
     * Starts as an empty AppH5 for the same reason as the lists: getApp_h5().getHelp_url() returns
     * null instead of throwing when no page addresses were ever received.
     */
    private AppH5 app_h5 = new AppH5();

    /**
     * The settings last saved, or empty settings when none were ever saved.
     */
    public static ConfigModel getInitData() {
        // Storage is read only on the first call in the process. Later calls return the cached
        // object, even if the stored JSON has been changed by other code since then.
        if (initData == null) {
            // The default "" stands for "never saved". It is the only case that skips parsing.
            String json = SPUtils.getInstance().getString(KEY, "");
            // With nothing saved, the result is a fresh object: int flags 0, string fields null,
            // empty lists and an empty AppH5. Saved text is parsed as is, and a parse failure is
            // not caught here, so it reaches the caller.
            initData = json.isEmpty() ? new ConfigModel() : JSON.parseObject(json, ConfigModel.class);
        }
        return initData;
    }

    /**
     * The reply replaces the settings in memory and in storage together, so the next cold start
     * reads this reply through getInitData.
     */
    public static void saveInitData(ConfigModel data) {
        // Memory is set first, so getInitData returns this object straight away. It is the
        // caller's own object, not a copy, so later changes the caller makes to it are seen
        // app-wide.
        initData = data;
        // The JSON is built from the getters, so only properties with a getter are saved. A field
        // added without a getter is lost on the next cold start.
        SPUtils.getInstance().put(KEY, JSON.toJSONString(data));
    }

    public int getOpen_login_qq() {
        return open_login_qq;
    }

    public void setOpen_login_qq(int open_login_qq) {
        this.open_login_qq = open_login_qq;
    }

    public int getOpen_login_wx() {
        return open_login_wx;
    }

    public void setOpen_login_wx(int open_login_wx) {
        this.open_login_wx = open_login_wx;
    }

    public int getOpen_login_facebook() {
        return open_login_facebook;
    }

    public void setOpen_login_facebook(int open_login_facebook) {
        this.open_login_facebook = open_login_facebook;
    }

    public int getAndroid_audit() {
        return android_audit;
    }

    public void setAndroid_audit(int android_audit) {
        this.android_audit = android_audit;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCustom_service_qq() {
        return custom_service_qq;
    }

    public void setCustom_service_qq(String custom_service_qq) {
        this.custom_service_qq = custom_service_qq;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getSystem_currency_name() {
        return system_currency_name;
    }

    public void setSystem_currency_name(String system_currency_name) {
        this.system_currency_name = system_currency_name;
    }

    public String getVoice_charm_type() {
        return voice_charm_type;
    }

    public void setVoice_charm_type(String voice_charm_type) {
        this.voice_charm_type = voice_charm_type;
    }

    public String getUpload_short_video_time_limit() {
        return upload_short_video_time_limit;
    }

    public void setUpload_short_video_time_limit(String upload_short_video_time_limit) {
        this.upload_short_video_time_limit = upload_short_video_time_limit;
    }

    public String getApp_qgorq_key() {
        return app_qgorq_key;
    }

    public void setApp_qgorq_key(String app_qgorq_key) {
        this.app_qgorq_key = app_qgorq_key;
    }

    /**
     * The live list is returned, not a copy. Adding to it changes the shared settings in memory
     * only, until the next saveInitData.
     */
    public List<DynamicClassModel> getBzone_classification() {
        return bzone_classification;
    }

    public void setBzone_classification(List<DynamicClassModel> bzone_classification) {
        // The caller's list is stored as it is. Passing null takes away the empty-list default
        // that callers of the getter may rely on.
        this.bzone_classification = bzone_classification;
    }

    public List<DynamicClassModel> getBzone_classification_hire() {
        return bzone_classification_hire;
    }

    public void setBzone_classification_hire(List<DynamicClassModel> bzone_classification_hire) {
        this.bzone_classification_hire = bzone_classification_hire;
    }

    public AppH5 getApp_h5() {
        // The live nested object is returned. Its setters change the shared settings, like the
        // lists do.
        return app_h5;
    }

    public void setApp_h5(AppH5 app_h5) {
        this.app_h5 = app_h5;
    }

    /**
     * The page addresses nested under the "app_h5" key. The class is static so that fastjson can
     * create it without an enclosing ConfigModel.
     */
    public static class AppH5 {
        /**
         * Each address stays null until the server sends it, so callers should check before
         * opening a page.
         */
        private String about_me;
        private String anchor_apply;
        private String anchor_center;
        private String anchor_level;
        private String anchor_ranking;
        private String anchor_withdrawal;
        private String dress_up;
        private String family_list;
        private String first_charge;
        private String friend_info;
        private String help_url;
        private String invited_share_url;
        private String my_family;
        private String my_guild;
        private String noble_url;
        private String private_clause_url;
        private String qualifying_relation_url;
        private String receive_gift_log_url;
        private String recharge_agreement_url;
        private String user_clause_url;
        private String vip_url;

        /**
         * The AppH5 accessors follow the same naming rule as the outer class: getAbout_me and
         * setAbout_me carry the key "about_me" inside "app_h5".
         */
        public String getAbout_me() {
            return about_me;
        }

        public void setAbout_me(String about_me) {
            this.about_me = about_me;
        }

        public String getAnchor_apply() {
            return anchor_apply;
        }

        public void setAnchor_apply(String anchor_apply) {
            this.anchor_apply = anchor_apply;
        }

        public String getAnchor_center() {
            return anchor_center;
        }

        public void setAnchor_center(String anchor_center) {
            this.anchor_center = anchor_center;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        public String getAnchor_ranking() {
            return anchor_ranking;
        }

        public void setAnchor_ranking(String anchor_ranking) {
            this.anchor_ranking = anchor_ranking;
        }

        public String getAnchor_withdrawal() {
            return anchor_withdrawal;
        }

        public void setAnchor_withdrawal(String anchor_withdrawal) {
            this.anchor_withdrawal = anchor_withdrawal;
        }

        public String getDress_up() {
            return dress_up;
        }

        public void setDress_up(String dress_up) {
            this.dress_up = dress_up;
        }

        public String getFamily_list() {
            return family_list;
        }

        public void setFamily_list(String family_list) {
            this.family_list = family_list;
        }

        public String getFirst_charge() {
            return first_charge;
        }

        public void setFirst_charge(String first_charge) {
            this.first_charge = first_charge;
        }

        public String getFriend_info() {
            return friend_info;
        }

        public void setFriend_info(String friend_info) {
            this.friend_info = friend_info;
        }

        public String getHelp_url() {
            return help_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public String getInvited_share_url() {
            return invited_share_url;
        }

        public void setInvited_share_url(String invited_share_url) {
            this.invited_share_url = invited_share_url;
        }

        public String getMy_family() {
            return my_family;
        }

        public void setMy_family(String my_family) {
            this.my_family = my_family;
        }

        public String getMy_guild() {
            return my_guild;
        }

        public void setMy_guild(String my_guild) {
            this.my_guild = my_guild;
        }

        public String getNoble_url() {
            return noble_url;
        }

        public void setNoble_url(String noble_url) {
            this.noble_url = noble_url;
        }

        public String getPrivate_clause_url() {
            return private_clause_url;
        }

        public void setPrivate_clause_url(String private_clause_url) {
            this.private_clause_url = private_clause_url;
        }

        public String getQualifying_relation_url() {
            return qualifying_relation_url;
        }

        public void setQualifying_relation_url(String qualifying_relation_url) {
            this.qualifying_relation_url = qualifying_relation_url;
        }

        public String getReceive_gift_log_url() {
            return receive_gift_log_url;
        }

        public void setReceive_gift_log_url(String receive_gift_log_url) {
            this.receive_gift_log_url = receive_gift_log_url;
        }

        public String getRecharge_agreement_url() {
            return recharge_agreement_url;
        }

        public void setRecharge_agreement_url(String recharge_agreement_url) {
            this.recharge_agreement_url = recharge_agreement_url;
        }

        public String getUser_clause_url() {
            return user_clause_url;
        }

        public void setUser_clause_url(String user_clause_url) {
            this.user_clause_url = user_clause_url;
        }

        public String getVip_url() {
            return vip_url;
        }

        /**
         * Like the other setters, it stores the value unchecked. An empty or null address is kept
         * as it is.
         */
        public void setVip_url(String vip_url) {
            this.vip_url = vip_url;
        }
    }
}

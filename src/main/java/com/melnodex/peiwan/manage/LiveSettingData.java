/*
 * Keeps the room sound settings (LiveSettingModel) in SharedPreferences; null until saved once.
 */
package com.melnodex.peiwan.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.melnodex.peiwan.modle.LiveSettingModel;

public class LiveSettingData {
    private static final String KEY = "live_setting";
    private static LiveSettingData instance;
    private LiveSettingModel liveSettingData;

    /**
     * Synchronized so that two first calls cannot both build the instance. Storage is read only on
     * that first call, and later changes arrive through refreshUserConfig.
     */
    public static synchronized LiveSettingData getInstance() {
        if (instance == null) {
            instance = new LiveSettingData();
            String json = SPUtils.getInstance().getString(KEY, "");
            // An empty stored string means nothing was ever saved, so this gives null rather than
            // trying to parse "".
            instance.liveSettingData = json.isEmpty() ? null : JSON.parseObject(json, LiveSettingModel.class);
        }
        return instance;
    }

    public LiveSettingModel getLiveSettingData() {
        return liveSettingData;
    }

    /**
     * Updates memory and storage together, so the next launch reads back the same model.
     */
    public static void refreshUserConfig(LiveSettingModel model) {
        getInstance().liveSettingData = model;
        SPUtils.getInstance().put(KEY, JSON.toJSONString(model));
    }
}

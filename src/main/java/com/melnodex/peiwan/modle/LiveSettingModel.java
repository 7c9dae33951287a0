/*
 * The room sound settings kept on the device: the sound effects ready to play.
 */
package com.melnodex.peiwan.modle;

import com.melnodex.peiwan.live.bean.EffectItemBean;

import java.util.ArrayList;
import java.util.List;

public class LiveSettingModel {
    private List<EffectItemBean> effectList = new ArrayList<>();

    public List<EffectItemBean> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<EffectItemBean> effectList) {
        this.effectList = effectList;
    }
}

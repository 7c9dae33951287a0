/*
 * Reply of Api.getUserConsumptionListData: who gave a seated user the most in the room, best
 * first.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.modle.VocieRankModel;

import java.util.ArrayList;
import java.util.List;

public class JsonRequestVoiceRank extends JsonRequestBase {
    private List<VocieRankModel> list = new ArrayList<>();

    public static JsonRequestVoiceRank getJsonObj(String result) {
        return (JsonRequestVoiceRank) JsonRequestBase.getJsonObj(result, JsonRequestVoiceRank.class);
    }

    public List<VocieRankModel> getList() {
        return list;
    }

    public void setList(List<VocieRankModel> list) {
        this.list = list;
    }
}

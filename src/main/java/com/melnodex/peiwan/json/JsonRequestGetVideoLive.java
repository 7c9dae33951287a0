/*
 * Parses a video-live list response into TabLiveListModel entries.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.modle.TabLiveListModel;

import java.util.List;

public class JsonRequestGetVideoLive extends JsonRequestBase {
    private List<TabLiveListModel> list;

    /**
     * Parse failures do not propagate: the fallback object has code 0, the exception message as
     * msg and a null list, so callers should check code before iterating.
     */
    public static JsonRequestGetVideoLive getJsonObj(String result) {
        JsonRequestGetVideoLive obj = null;
        try {
            obj = JSON.parseObject(result, JsonRequestGetVideoLive.class);
        } catch (Exception e) {
            obj = new JsonRequestGetVideoLive();
            obj.setCode(0);
            obj.setMsg(e.getMessage());
        }
        return obj;
    }

    public List<TabLiveListModel> getList() {
        return list;
    }

    public void setList(List<TabLiveListModel> list) {
        this.list = list;
    }
}

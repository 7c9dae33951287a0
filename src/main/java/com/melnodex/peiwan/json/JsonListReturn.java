/*
 * A server reply whose data is a JSON array, turned into a list of a model class.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSONArray;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

public class JsonListReturn extends JsonRequestBase {
    private JSONArray data = new JSONArray();

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    public <T> List<T> getListFormatData(Class<T> type) {
        return data == null ? new ArrayList<>() : data.toJavaList(type);
    }
}

/*
 * A server reply whose data is one JSON object, read as it is or turned into a model class.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSONObject;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonReturn extends JsonRequestBase {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public <T> T getFormatData(Class<T> type) {
        return data == null ? null : data.toJavaObject(type);
    }
}

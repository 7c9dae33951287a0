/*
 * Parses a create-live response that carries a push_url.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestCreateLive extends JsonRequestBase {

    private String push_url;

    /**
     * If parsing throws, this returns a new object with code 0 and the exception message as msg,
     * leaving push_url null.
     */
    public static JsonRequestCreateLive getJsonObj(String result) {
        JsonRequestCreateLive obj = null;
        try {
            obj = JSON.parseObject(result, JsonRequestCreateLive.class);
        } catch (Exception e) {
            obj = new JsonRequestCreateLive();
            obj.setCode(0);
            obj.setMsg(e.getMessage());
        }
        return obj;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }
}

/*
 * Parses a live-heartbeat update response that carries a push_url.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestUpdateLiveHeart extends JsonRequestBase {

    private String push_url;

    /**
     * The exception is caught and turned into a response with code 0 and the error text as msg, so
     * push_url stays null on that path.
     */
    public static JsonRequestUpdateLiveHeart getJsonObj(String result) {
        JsonRequestUpdateLiveHeart obj = null;
        try {
            obj = JSON.parseObject(result, JsonRequestUpdateLiveHeart.class);
        } catch (Exception e) {
            obj = new JsonRequestUpdateLiveHeart();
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

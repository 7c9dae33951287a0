/*
 * Parses a hang-up response that has only the base fields.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestHangUpVideoCall extends JsonRequestBase {

    /**
     * Any parse exception becomes an object with code 0 and its message as msg.
     */
    public static JsonRequestHangUpVideoCall getJsonObj(String result) {
        JsonRequestHangUpVideoCall obj = null;
        try {
            obj = JSON.parseObject(result, JsonRequestHangUpVideoCall.class);
        } catch (Exception e) {
            obj = new JsonRequestHangUpVideoCall();
            obj.setCode(0);
            obj.setMsg(e.getMessage());
        }
        return obj;
    }
}

/*
 * Base of every server reply: {code, msg, ...}, where code 1 means success. getJsonObj parses a
 * reply into the given subclass with fastjson; a reply that does not parse gives an object with
 * code 0 and the parse error as msg.
 */
package com.ixnenor.common.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public class JsonRequestBase {
    private int code;
    private String msg;

    public static JsonRequestBase getJsonObj(String result, Class<? extends JsonRequestBase> type) {
        try {
            JsonRequestBase parsed = JSON.parseObject(result, type);
            if (parsed == null) {
                throw new JSONException("empty reply");
            }
            return parsed;
        } catch (Exception e) {
            JsonRequestBase obj;
            try {
                obj = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException r) {
                throw new IllegalStateException(r);
            }
            obj.setCode(0);
            obj.setMsg(e.getMessage());
            return obj;
        }
    }

    public boolean isOk() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

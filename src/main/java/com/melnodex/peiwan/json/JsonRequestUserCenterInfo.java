/*
 * Parses a user-center response whose payload is a UserCenterData.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.json.jsonmodle.UserCenterData;

/**
 * 用户详细信息
 */
public class JsonRequestUserCenterInfo extends JsonRequestBase {
    private UserCenterData data;


    /**
     * A parse exception yields a fresh response with code 0, the exception message as msg and null
     * data, so callers must check code or data before reading.
     */
    public static JsonRequestUserCenterInfo getJsonObj(String result) {
        JsonRequestUserCenterInfo obj = null;
        try {
            obj = JSON.parseObject(result, JsonRequestUserCenterInfo.class);
        } catch (Exception e) {
            obj = new JsonRequestUserCenterInfo();
            obj.setCode(0);
            obj.setMsg(e.getMessage());
        }
        return obj;
    }

    public UserCenterData getData() {
        return data;
    }

    public void setData(UserCenterData data) {
        this.data = data;
    }
}

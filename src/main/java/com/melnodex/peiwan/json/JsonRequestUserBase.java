/*
 * The reply to a sign-in: the signed-in user with its token and whether its profile is complete.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestUserBase extends JsonRequestBase {
    private UserModel data;

    /**
     * A reply that does not parse gives code 0 with the parse error as msg.
     */
    public static JsonRequestUserBase getJsonObj(String result) {
        JsonRequestUserBase obj;
        try {
            obj = JSON.parseObject(result, JsonRequestUserBase.class);
        } catch (Exception e) {
            obj = new JsonRequestUserBase();
            obj.setCode(0);
            obj.setMsg(e.getMessage());
        }
        return obj;
    }

    public UserModel getData() {
        return data;
    }

    public void setData(UserModel data) {
        this.data = data;
    }
}

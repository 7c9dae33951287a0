/*
 * The reply to a sign-in: the signed-in user with its token and whether its profile is complete.
 */
package com.melnodex.peiwan.json;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestUserBase extends JsonRequestBase {
    private UserModel data;

    public static JsonRequestUserBase getJsonObj(String result) {
        return (JsonRequestUserBase) getJsonObj(result, JsonRequestUserBase.class);
    }

    public UserModel getData() {
        return data;
    }

    public void setData(UserModel data) {
        this.data = data;
    }
}

/*
 * A server reply read only for its code and msg (the gift send calls, whose extra fields the
 * caller reads itself).
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequest extends JsonRequestBase {

    public static JsonRequest getJsonObj(String result) {
        return (JsonRequest) getJsonObj(result, JsonRequest.class);
    }
}

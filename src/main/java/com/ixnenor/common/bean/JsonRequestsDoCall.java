/*
 * Reply of the video call request, parsed from its JSON text.
 */
package com.ixnenor.common.bean;

public class JsonRequestsDoCall extends JsonRequestVideoCall {

    public static JsonRequestsDoCall getJsonObj(String result) {
        return (JsonRequestsDoCall) getJsonObj(result, JsonRequestsDoCall.class);
    }
}

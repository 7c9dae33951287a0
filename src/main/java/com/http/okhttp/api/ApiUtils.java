/*
 * Helpers for the server's replies: a reply read as a plain JSON object.
 */
package com.http.okhttp.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ApiUtils {
    public static JSONObject getJsonObj2(String s) {
        return JSON.parseObject(s);
    }
}

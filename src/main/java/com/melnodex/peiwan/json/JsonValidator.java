/*
 * Reports whether fastjson can parse a string; only JSONException counts as invalid, and any other
 * exception propagates.
 */
package com.melnodex.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public class JsonValidator {

    // 传入json字符串， 根据响应情况进行验证
    public static boolean isJson(String test) {
        boolean valid = true;
        try {
            JSON.parse(test);

        } catch (JSONException ex) {
            return valid = false;
        }
        return valid;
    }


}

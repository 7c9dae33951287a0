/*
 * Reply of the real-name check: is_auth 1 when the user's identity is verified.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonGetIsAuth extends JsonRequestBase {
    private int is_auth;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}

/*
 * The reply of Api.isAuth: the user's certification state ("1" certified).
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class AuthBean extends JsonRequestBase {
    private String is_auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }
}

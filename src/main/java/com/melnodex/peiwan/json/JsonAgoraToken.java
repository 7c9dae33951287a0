/*
 * Reply of Api.getAgoraToken: the token for joining a voice channel, {code, msg, token}.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonAgoraToken extends JsonRequestBase {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

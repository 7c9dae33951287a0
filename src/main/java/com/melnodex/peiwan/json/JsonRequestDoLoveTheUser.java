/*
 * Reply of a follow (Api.doLoveTheUser): follow is 1 when the user is now followed, 0 when the
 * follow was taken back.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoLoveTheUser extends JsonRequestBase {
    private String follow;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}

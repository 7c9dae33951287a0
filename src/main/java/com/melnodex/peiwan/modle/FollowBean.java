/*
 * Reply of Api.followUser: follow is 1 when the user now follows, 0 when the follow was undone.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class FollowBean extends JsonRequestBase {
    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}

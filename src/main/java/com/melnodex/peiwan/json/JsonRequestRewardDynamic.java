/*
 * Reply of the detail of one post.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestRewardDynamic extends JsonRequestBase {
    private RewardDynamic data;

    public RewardDynamic getData() {
        return data;
    }

    public void setData(RewardDynamic data) {
        this.data = data;
    }
}

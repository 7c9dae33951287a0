/*
 * Reply of a like on a post: the post as it now stands, with its new like count and state.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.dynamic.bean.MovingListModel;

public class DynamicLikeResultBean extends JsonRequestBase {
    private MovingListModel data;

    public MovingListModel getData() {
        return data;
    }

    public void setData(MovingListModel data) {
        this.data = data;
    }
}

/*
 * Reply carrying the user's flags toward a room and the app: is_collect (the room is
 * bookmarked, "1"/"0", from Api.collectRoom) and is_vip (from Api.getUserIsVip).
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonIsVip extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The flags.
     */
    public static class DataBean {
        private String is_collect;
        private int is_vip;

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}

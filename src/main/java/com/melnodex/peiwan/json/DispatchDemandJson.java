/*
 * Reply of Api.getDispatchOrderInfo: the running dispatch order of a dispatch room, with the
 * seconds it has left (duration_time); data is null when no order runs.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class DispatchDemandJson extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The order's remaining seconds.
     */
    public static class DataBean {
        private int duration_time;

        public int getDuration_time() {
            return duration_time;
        }

        public void setDuration_time(int duration_time) {
            this.duration_time = duration_time;
        }
    }
}

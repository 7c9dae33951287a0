/*
 * Reply of Api.doRequestGetVoiceResetCharmStatus: charm_status 1 when the room shows the seats'
 * charm values, 0 when that display is off.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonGetVoiceResetCharmStatus extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The charm display state.
     */
    public static class DataBean {
        private int charm_status;

        public int getCharm_status() {
            return charm_status;
        }

        public void setCharm_status(int charm_status) {
            this.charm_status = charm_status;
        }
    }
}

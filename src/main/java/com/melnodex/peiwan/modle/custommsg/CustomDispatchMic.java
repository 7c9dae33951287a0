/*
 * The order timer of a dispatch room changes (IM type 122).
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomDispatchMic extends CustomMsg {
    private DurationDTO duration;

    public DurationDTO getDuration() {
        return duration;
    }

    public void setDuration(DurationDTO duration) {
        this.duration = duration;
    }

    /**
     * Whether the timer runs ("1") and how long it has left.
     */
    public static class DurationDTO {
        private String status;
        private long duration_time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getDuration_time() {
            return duration_time;
        }

        public void setDuration_time(long duration_time) {
            this.duration_time = duration_time;
        }
    }
}

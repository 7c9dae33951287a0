/*
 * Reply of the seat calls (upMic, agreeMic, voice_up): the seated user's gift earnings on that
 * seat and headdress. gift_earnings comes at the top level; data repeats it with the headdress.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class AddVoiceWheatBean extends JsonRequestBase {
    private String gift_earnings;
    private DataBean data;

    /**
     * The top-level value, or the one in data when the reply gives it only there.
     */
    public String getGift_earnings() {
        if (gift_earnings == null && data != null) {
            return data.getGift_earnings();
        }
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The seated user's earnings and headdress.
     */
    public static class DataBean {
        private String gift_earnings;
        private String headdress;

        public String getGift_earnings() {
            return gift_earnings;
        }

        public void setGift_earnings(String gift_earnings) {
            this.gift_earnings = gift_earnings;
        }

        public String getHeaddress() {
            return headdress;
        }

        public void setHeaddress(String headdress) {
            this.headdress = headdress;
        }
    }
}

/*
 * Reply of an order request (Api.rechangeMoney and the web pay calls): pay tells how to pay it,
 * either a web page (is_wap 1 with post_url) or a pay SDK of the given type with its pay_info.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestRecharge extends JsonRequestBase {
    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    public static class PayBean {
        private String is_wap;
        private String post_url;
        private String type;
        private String pay_info;

        public String getIs_wap() {
            return is_wap;
        }

        public void setIs_wap(String is_wap) {
            this.is_wap = is_wap;
        }

        public String getPost_url() {
            return post_url;
        }

        public void setPost_url(String post_url) {
            this.post_url = post_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}

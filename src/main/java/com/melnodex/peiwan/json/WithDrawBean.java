/*
 * Reply of Api.getWithDrawInfo: the income that can be withdrawn, the bound account (the holder's
 * name and the account, pay) and a notice for the page.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class WithDrawBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay;
        private String income;
        private String notice_text;
        private String name;

        public String getPay() {
            return pay;
        }

        public String getIncome() {
            return income;
        }

        public String getNotice_text() {
            return notice_text;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Reply of Api.randomEmoj: the picture (url) the server drew for an interactive emoji.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class RandomEmojModel extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The drawn picture.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

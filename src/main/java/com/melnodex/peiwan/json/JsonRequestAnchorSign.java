/*
 * Reply of the anchor certification's categories: a list of id and label under data.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonRequestAnchorSign extends JsonRequestBase {
    /**
     * Null when the reply has no data, so callers check before iterating.
     */
    private List<AnchorSignBean> data;

    public List<AnchorSignBean> getData() {
        return data;
    }

    public void setData(List<AnchorSignBean> data) {
        this.data = data;
    }

    /**
     * One category: id and label_name stay strings exactly as the reply gives them.
     */
    public static class AnchorSignBean {
        private String id;
        private String label_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }
}

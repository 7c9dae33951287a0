/*
 * Reply of Api.getPayListRules: the ways the user can pay, each an id and a name.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class RechangePayWayBean extends JsonRequestBase {
    private List<dataBean> data;

    public List<dataBean> getData() {
        return data;
    }

    public void setData(List<dataBean> data) {
        this.data = data;
    }

    public static class dataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Reply of the comment list of a post: the comments sit in list, beside code and msg.
 */
package com.melnodex.peiwan.dynamic.bean;

import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.modle.DynamicCommonListModel;

import java.util.ArrayList;
import java.util.List;

public class JsonRequestDoGetDynamicCommonList extends JsonRequestBase {
    private List<DynamicCommonListModel> list = new ArrayList<>();

    public List<DynamicCommonListModel> getList() {
        return list;
    }

    public void setList(List<DynamicCommonListModel> list) {
        this.list = list;
    }
}

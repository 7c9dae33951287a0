/*
 * Reply of the report reasons, listed beside code and msg.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.modle.ReportModel;

import java.util.ArrayList;
import java.util.List;

public class JsonRequstGetReportList extends JsonRequestBase {
    private List<ReportModel> list = new ArrayList<>();

    public List<ReportModel> getList() {
        return list;
    }

    public void setList(List<ReportModel> list) {
        this.list = list;
    }
}

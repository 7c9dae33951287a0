/*
 * Reply of the user home page call: the profile of the user looked at.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;

public class JsonRequestTarget extends JsonRequestBase {
    private TargetUserData data;

    public TargetUserData getData() {
        return data;
    }

    public void setData(TargetUserData data) {
        this.data = data;
    }
}

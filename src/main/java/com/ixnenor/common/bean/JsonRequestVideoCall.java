/*
 * Reply of a call check or call request: the code says whether the call may go ahead (10002: not
 * enough balance) and data holds the call the server set up.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestVideoCall extends JsonRequestBase {
    private RequestCallVideoData data;

    public RequestCallVideoData getData() {
        return data;
    }

    public void setData(RequestCallVideoData data) {
        this.data = data;
    }
}

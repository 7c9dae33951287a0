/*
 * A plain reply with only code and msg; get parses one (a reply that does not parse gives code
 * 0).
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class HintBean extends JsonRequestBase {

    public static HintBean get(String json) {
        return (HintBean) getJsonObj(json, HintBean.class);
    }
}

/*
 * Reply of Api.getFriendsDataList and of the user lists (follows, fans, visitors, blacklist): the
 * users, as a list under data.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.json.jsonmodle.AboutAndFans;

import java.util.List;

public class JsonAboutFans extends JsonRequestBase {
    private List<AboutAndFans> data;

    public static JsonAboutFans getJsonObj(String result) {
        return (JsonAboutFans) getJsonObj(result, JsonAboutFans.class);
    }

    public List<AboutAndFans> getData() {
        return data;
    }

    public void setData(List<AboutAndFans> data) {
        this.data = data;
    }
}

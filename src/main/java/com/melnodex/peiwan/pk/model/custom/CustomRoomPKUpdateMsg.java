/*
 * The scores of a running PK change (IM type 203): each side's charm, the red side's list, and
 * the sides' charm and contribution lists keyed red_list and blues_list.
 */
package com.melnodex.peiwan.pk.model.custom;

import com.alibaba.fastjson.JSONObject;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import java.util.List;

public class CustomRoomPKUpdateMsg extends CustomMsg {
    /**
     * The charm totals are text, so comparing the two sides means parsing them to numbers first.
     */
    private String charm_value1;
    private String charm_value2;
    /**
     * A typed list of PKUserListInfoModel entries, unlike the two JSON objects below.
     */
    private List<PKUserListInfoModel> red_list;
    /**
     * Left as a raw fastjson JSONObject, so readers pull the arrays out themselves, for example
     * getJSONArray("red_list"), which gives null when the key is absent.
     */
    private JSONObject charm_value;
    private JSONObject contribution_value;

    public String getCharm_value1() {
        return charm_value1;
    }

    public void setCharm_value1(String charm_value1) {
        this.charm_value1 = charm_value1;
    }

    public String getCharm_value2() {
        return charm_value2;
    }

    public void setCharm_value2(String charm_value2) {
        this.charm_value2 = charm_value2;
    }

    public List<PKUserListInfoModel> getRed_list() {
        return red_list;
    }

    public void setRed_list(List<PKUserListInfoModel> red_list) {
        this.red_list = red_list;
    }

    public JSONObject getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(JSONObject charm_value) {
        this.charm_value = charm_value;
    }

    public JSONObject getContribution_value() {
        return contribution_value;
    }

    public void setContribution_value(JSONObject contribution_value) {
        this.contribution_value = contribution_value;
    }
}

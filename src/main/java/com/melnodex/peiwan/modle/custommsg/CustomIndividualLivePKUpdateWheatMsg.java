/*
 * Carries two lists of PKUserListInfoModel entries, red_list and blues_list, on a CustomMsg whose
 * constructor fixes its type at 208.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

import java.util.List;

public class CustomIndividualLivePKUpdateWheatMsg extends CustomMsg {

    /**
     * Both lists start null, and the getters hand back whatever was stored, so readers must check
     * for null before iterating.
     */
    private List<PKUserListInfoModel> red_list;
    private List<PKUserListInfoModel> blues_list;

    public CustomIndividualLivePKUpdateWheatMsg() {
        setType(208);
    }

    public List<PKUserListInfoModel> getRed_list() {
        return red_list;
    }

    public void setRed_list(List<PKUserListInfoModel> red_list) {
        this.red_list = red_list;
    }

    public List<PKUserListInfoModel> getBlues_list() {
        return blues_list;
    }

    public void setBlues_list(List<PKUserListInfoModel> blues_list) {
        this.blues_list = blues_list;
    }
}

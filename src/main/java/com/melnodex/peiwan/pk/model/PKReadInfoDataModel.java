/*
 * Reply bean extending JsonRequestBase that adds two lists, time_list of PKSelectTimeModel and
 * voice_even of PKRoomWheatUserModel; either stays null when its key is absent.
 */
package com.melnodex.peiwan.pk.model;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class PKReadInfoDataModel extends JsonRequestBase {

    public List<PKSelectTimeModel> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<PKSelectTimeModel> time_list) {
        this.time_list = time_list;
    }

    private List<PKSelectTimeModel> time_list;

    public List<PKRoomWheatUserModel> getVoice_even() {
        return voice_even;
    }

    public void setVoice_even(List<PKRoomWheatUserModel> voice_even) {
        this.voice_even = voice_even;
    }

    private List<PKRoomWheatUserModel> voice_even;

}

/*
 * A PK duration the creator can choose: its id, sent with the create or invite request, and its
 * label (time_name, for example "5分钟").
 */
package com.melnodex.peiwan.pk.model;

public class PKSelectTimeModel {
    private int id;
    private String time_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime_name() {
        return time_name;
    }

    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }
}

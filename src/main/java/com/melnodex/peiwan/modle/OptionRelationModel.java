/*
 * An option of the relation binding dialog: a relation type (id, title) from bestfriend_type, or a
 * duration (id, days, "0" for permanent) from bestfriend_time.
 */
package com.melnodex.peiwan.modle;

public class OptionRelationModel {
    private String id;
    private String title;
    private String days;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}

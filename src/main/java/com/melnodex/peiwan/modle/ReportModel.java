/*
 * One reason a user can be reported for, and whether it is the one picked on the report screen.
 */
package com.melnodex.peiwan.modle;

public class ReportModel {
    private String id;
    private String title;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

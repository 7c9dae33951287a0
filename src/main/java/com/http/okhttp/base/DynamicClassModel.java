/*
 * One post category from the init settings: its id and the title shown on its tab.
 */
package com.http.okhttp.base;

public class DynamicClassModel {
    private String id;
    private String title;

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
}

/*
 * One entry of an action menu: the title shown and the action code it stands for.
 */
package com.melnodex.peiwan.modle;

public class LiveUserSetModel {
    private final String title;
    private final int action;

    public LiveUserSetModel(String title, int action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getAction() {
        return action;
    }
}

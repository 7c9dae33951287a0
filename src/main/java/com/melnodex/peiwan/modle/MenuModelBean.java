/*
 * One entry of the mine page's menu: its icon, its title and the flag that decides what a tap
 * opens.
 */
package com.melnodex.peiwan.modle;

public class MenuModelBean {
    private int icon;
    private String title;
    private String flag;

    public MenuModelBean(int icon, String title, String flag) {
        this.icon = icon;
        this.title = title;
        this.flag = flag;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getFlag() {
        return flag;
    }
}

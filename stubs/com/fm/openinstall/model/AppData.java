/*
 * Stand-in for OpenInstall's install data (an install-attribution service, not rebuilt): the
 * channel and the extra data of the link that led to the install, both empty here.
 */
package com.fm.openinstall.model;

public class AppData {
    public String getChannel() {
        return "";
    }

    public String getData() {
        return "";
    }

    @Override
    public String toString() {
        return "AppData{channel='', data=''}";
    }
}

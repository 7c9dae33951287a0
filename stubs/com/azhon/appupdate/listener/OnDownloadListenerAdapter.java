/*
 * Stand-in for azhon app-update's OnDownloadListenerAdapter (not served): the download's progress
 * and end, each ignored unless overridden.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public class OnDownloadListenerAdapter {

    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}

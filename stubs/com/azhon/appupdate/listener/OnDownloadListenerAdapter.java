/*
 * Stand-in for azhon app-update's OnDownloadListenerAdapter (not served): the download's progress,
 * ignored unless overridden.
 */
package com.azhon.appupdate.listener;

public class OnDownloadListenerAdapter {
    public void downloading(int max, int progress) {
    }
}

/*
 * The type of the settings screen's update prompt. The settings screen keeps a field of it but
 * hands the prompt to the update library's DownloadManager, so nothing builds one.
 */
package com.melnodex.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;

public class AppUpdateDialog extends Dialog {

    public AppUpdateDialog(Context context) {
        super(context);
    }
}

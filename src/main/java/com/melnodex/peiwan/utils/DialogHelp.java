/*
 * Builders for the plain system dialogs the app uses.
 */
package com.melnodex.peiwan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melnodex.peiwan.R;

public class DialogHelp {

    /**
     * A message with cancel and confirm; only confirm runs onOkClick. The caller shows it.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClick) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, onOkClick);
    }
}

/*
 * Ends a session the server no longer accepts (code 10001): a dialog with the given title and
 * message that cannot be dismissed otherwise, whose button signs out and goes back to login.
 */
package com.melnodex.peiwan.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.common.LoginUtils;

public class LogoutUtils {

    public static void doAgainLogin(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> LoginUtils.doLoginOut(context))
                .show();
    }
}

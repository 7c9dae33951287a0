/*
 * Told which row of a bottom menu dialog was tapped.
 */
package com.melnodex.peiwan.inter;

import android.content.DialogInterface;

public interface MenuDialogClick {
    void OnMenuItemClick(DialogInterface dialog, int which);
}

/*
 * The room's rank dialogs: RankDialogDismiss lets a rank list close the dialog that holds it.
 */
package com.melnodex.peiwan.ui.dialog;

public class RankDialogFragment {

    public interface RankDialogDismiss {
        void dismiss();
    }
}

/*
 * Shown from the mine page's union entry when the user has not joined a union, or the application
 * is not through: it tells the user how to join (through the customer service contact).
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.http.okhttp.base.ConfigModel;
import com.melnodex.peiwan.R;

public class AnchorUnionDialog extends AlertDialog {

    public AnchorUnionDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.mine_anchor_union));
        setMessage(context.getString(R.string.anchor_union_join_tip, ConfigModel.getInitData().getCustom_service_qq()));
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> dismiss());
    }
}

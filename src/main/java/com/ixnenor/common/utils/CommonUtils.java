/*
 * Small shared helpers: a digits-only check and the signed-in user's invite link.
 */
package com.ixnenor.common.utils;

import android.net.Uri;

import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;

public class CommonUtils {

    /**
     * True when the text is one or more ASCII digits, such as a nickname that is only an id.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * The invite page from the init config, carrying the signed-in user's id as invite_code.
     */
    public static String getShareInviteUrl() {
        String url = ConfigModel.getInitData().getApp_h5().getInvited_share_url();
        return Uri.parse(url == null ? "" : url).buildUpon()
                .appendQueryParameter("invite_code", SaveData.getInstance().getId()).build().toString();
    }
}

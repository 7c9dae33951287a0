/*
 * The recharge record (tab 0) and diamond record (tab 1) pages, web pages of the server that the
 * wallet's web pages open through the JS bridge.
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;

import com.http.okhttp.api.Api;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.WebViewActivity;

public class ChargeHistoryH5TabActivity extends WebViewActivity {
    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, ChargeHistoryH5TabActivity.class).putExtra("is_token", true)
                .putExtra("title", context.getString(tab == 0 ? R.string.charge_log_certweb : R.string.diamond_log_certweb))
                .putExtra("url", Api.getServerUrl() + (tab == 0 ? "/h5/recharge_log" : "/h5/diamond_log")));
    }
}

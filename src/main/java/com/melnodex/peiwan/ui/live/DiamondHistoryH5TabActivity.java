/*
 * The income record page, a web page of the server that the wallet's web pages open through the
 * JS bridge.
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;

import com.http.okhttp.api.Api;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.WebViewActivity;

public class DiamondHistoryH5TabActivity extends WebViewActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, DiamondHistoryH5TabActivity.class).putExtra("is_token", true)
                .putExtra("title", context.getString(R.string.income_log_certweb)).putExtra("url", Api.getServerUrl() + "/h5/income_log"));
    }
}

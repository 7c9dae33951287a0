/*
 * The invite page: a web page like WebViewActivity's, opened from the mine page's invite entry.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;

public class InviteWebViewActivity extends WebViewActivity {

    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        Intent intent = new Intent(context, InviteWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_token", isToken);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}

/*
 * The invite page: a web page like WebViewActivity's, opened from the mine page's invite entry,
 * whose links CuckooInviteWebViewClient handles (sharing the invite, paying). The progress bar
 * goes once the page has finished and is past 90%, whichever comes last.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melnodex.peiwan.webview.config.CuckooInviteWebViewClient;

public class InviteWebViewActivity extends WebViewActivity {
    public boolean mProgress90;
    public boolean mPageFinish;

    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        Intent intent = new Intent(context, InviteWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_token", isToken);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        webView.setWebViewClient(new CuckooInviteWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress90 = newProgress > 90;
                if (mProgress90 && mPageFinish) hindProgressBar();
            }
        });
    }
}

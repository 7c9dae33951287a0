/*
 * Shows a web page: a top bar with the page title (hidden when HAS_TITLE is false) over a WebView
 * that loads the url extra. With is_token the signed-in user's uid and token are added to the
 * url, so the page knows who is asking. CuckooWebViewClient acts on the app's links the page
 * follows, and the page's script reaches the app through YuliaoClickInterface, under that name; a
 * progress bar shows while a link loads, and an SVGA preview the page asks for covers the page
 * until tapped.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.webview.config.CuckooWebViewClient;
import com.melnodex.peiwan.webview.config.IWebPageView;
import com.melnodex.peiwan.webview.config.YuliaoClickInterface;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WebViewActivity extends BaseActivity implements IWebPageView, YuliaoClickInterface.WebViewJSCallBack {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar topBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.web_progress_certweb)
    ProgressBar progressBar;
    @BindView(R.id.web_svga_certweb)
    SVGAImageView svgaView;

    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        openH5Activity(context, isToken, title, url, true);
    }

    public static void openH5Activity(Context context, boolean isToken, String title, String url, boolean hasTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_token", isToken);
        intent.putExtra("HAS_TITLE", hasTitle);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        topBar.setVisibility(getIntent().getBooleanExtra("HAS_TITLE", true) ? View.VISIBLE : View.GONE);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CuckooWebViewClient(this));
        webView.addJavascriptInterface(new YuliaoClickInterface(this, this), "YuliaoClickInterface");
        svgaView.setOnClickListener(v -> svgaView.setVisibility(View.GONE));
    }

    @Override
    public void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void addImageClickListener() {
        // The pages' images open nothing: the bridge has no image call.
    }

    @Override
    public void onSvgaPlay(String url) {
        runOnUiThread(() -> {
            svgaView.setTag(url);
            svgaView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (url == null) url = "";
        if (getIntent().getBooleanExtra("is_token", false)) {
            url += (url.contains("?") ? "&" : "?") + "uid=" + SaveData.getInstance().getId()
                    + "&token=" + SaveData.getInstance().getToken();
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Butter Knife binding for WebViewActivity: the top bar, the web view, its progress bar and the
 * SVGA preview.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Ties WebViewActivity's four view fields to the views of the inflated layout, with the base class
 * binding done first, and clears them again on unbind.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from source or the view has another type, so each of these four ids must exist in
        // activity_webview.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'topBar'", QMUITopBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_certweb, "field 'progressBar'", ProgressBar.class);
        target.svgaView = Utils.findRequiredViewAsType(source, R.id.web_svga_certweb, "field 'svgaView'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // unbind works once: target is nulled before the fields are cleared, so a second call
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.webView = null;
        target.progressBar = null;
        target.svgaView = null;

        // Unbinding runs in the reverse order of the constructor: this class's fields are cleared
        // first, then the base binding's unbind runs.
        super.unbind();
    }
}

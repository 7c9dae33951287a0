/*
 * The page that hosts a web view, as CuckooWebViewClient drives it: show the loading progress
 * when a link is followed, hide it when the page has finished, and hook the page's images up
 * for taps once it has loaded.
 */
package com.melnodex.peiwan.webview.config;

public interface IWebPageView {
    void startProgress();

    void hindProgressBar();

    void addImageClickListener();
}

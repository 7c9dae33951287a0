/*
 * A large dialog that shows a web page (for example the first-charge offer) over the current
 * screen: an optional title over a WebView. With isToken the signed-in user's uid and token are
 * added to the url, as WebViewActivity does; as there, CuckooWebViewClient acts on the app's links
 * the page follows and the page's script reaches the app through YuliaoClickInterface.
 */
package com.melnodex.peiwan.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.webview.config.CuckooWebViewClient;
import com.melnodex.peiwan.webview.config.IWebPageView;
import com.melnodex.peiwan.webview.config.YuliaoClickInterface;

public class LiveWebViewBigDialogFragment extends DialogFragment implements IWebPageView {

    public static LiveWebViewBigDialogFragment newInstance(String url, boolean isToken, boolean hasTitle, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("is_token", isToken);
        args.putBoolean("HAS_TITLE", hasTitle);
        args.putString("title", title);
        LiveWebViewBigDialogFragment fragment = new LiveWebViewBigDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_live_web_view_big, container, false);
        Bundle args = requireArguments();
        TextView title = view.findViewById(R.id.web_dialog_title_tv);
        title.setText(args.getString("title"));
        title.setVisibility(args.getBoolean("HAS_TITLE") && !TextUtils.isEmpty(args.getString("title")) ? View.VISIBLE : View.GONE);
        String url = args.getString("url", "");
        if (args.getBoolean("is_token")) {
            url += (url.contains("?") ? "&" : "?") + "uid=" + SaveData.getInstance().getId()
                    + "&token=" + SaveData.getInstance().getToken();
        }
        WebView webView = view.findViewById(R.id.web_dialog_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CuckooWebViewClient(this));
        webView.addJavascriptInterface(new YuliaoClickInterface(requireActivity()), "YuliaoClickInterface");
        webView.loadUrl(url);
        return view;
    }

    // The dialog shows no progress, and the pages' images open nothing.
    @Override
    public void startProgress() {
    }

    @Override
    public void hindProgressBar() {
    }

    @Override
    public void addImageClickListener() {
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 3 / 4);
    }
}

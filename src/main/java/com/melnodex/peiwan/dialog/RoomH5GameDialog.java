package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EventSwitchRoom;
import com.melnodex.peiwan.utils.JavaScriptInterface;
import com.melnodex.peiwan.webview.config.CuckooWebViewClient;
import com.hjq.language.MultiLanguages;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

public class RoomH5GameDialog extends BottomPopupView {
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private String mUrl;
    private View viewBackGround;
    private TextView tv_loading;


    public RoomH5GameDialog(@NonNull Context context, String url, String voice_id) {
        super(context);
        // 拼接url，增加参数
        UserModel user = SaveData.getInstance().getUserInfo();
        String urlWithParam = "";
        if (url.indexOf("?") > 0) {
            urlWithParam = url + "&uid=" + user.getId() + "&token=" + user.getToken();
        } else {
            urlWithParam = url + "?uid=" + user.getId() + "&token=" + user.getToken();

        }
        // 携带voice_id
        urlWithParam += "&voice_id=" + voice_id;

        mUrl = urlWithParam;
        // 只记录不含token的地址
        LogUtils.d(url);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mProgressBar = findViewById(R.id.progressBar);
        viewBackGround = findViewById(R.id.view_bg);
        tv_loading = findViewById(R.id.tv_loading);
        mWebView = findViewById(R.id.cus_web_view);
        //初始化WebView
        initWebView();
        //加载网址
        loadUrl();

        //多语言切换
        MultiLanguages.updateAppLanguage(getContext());
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景颜色为透明
        mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // 显示
        mProgressBar.setVisibility(VISIBLE);

        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(false);
        //支持保存数据
        settings.setSaveFormData(true);
        //设置webview支持缩放
        settings.setSupportZoom(true);
        //设置WebView属性,设置支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(false);
        //加载本地缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        //图片用网络加载
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        //自适应大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持多窗口
        settings.setSupportMultipleWindows(true);

        // Page scripts reach this object by the name "JavaScriptInterface".
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");

        // WebView加载https图片的兼容性问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
            // The SDK check is needed because this setter exists only from Lollipop.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            //顶部进度条
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the background, bar and loading text are hidden. A later load below 100
                // shows the bar again, but not the background or the text.
                if (progress == 100) {
                    viewBackGround.setVisibility(GONE);
                    mProgressBar.setVisibility(GONE);
                    tv_loading.setVisibility(GONE);
                } else {
                    mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.contains("live://live?action=close")) {
                    //关闭游戏页面
                    dismiss();
                    return true;
                }
                // The popup stays open after this event is posted. Whatever subscribes to
                // EventSwitchRoom does the room switch.
                if (url.contains("live://live?action=enter_room")) {
                    String roomId = CuckooWebViewClient.getParameter(url, "id", "0");
                    String voiceId = CuckooWebViewClient.getParameter(url, "voice_id", "0");
                    EventBus.getDefault().post(new EventSwitchRoom(roomId, voiceId));
                    return true;
                }
                // Any other link returns false, so the WebView loads it itself.
                return false;
            }

        });
        // This runs before loadUrl, so its reload has nothing loaded yet. It also sets overview
        // mode to true, replacing the false set above.
        setDesktopMode(mWebView, true);
    }


    /**
     * 设置是否开启桌面模式
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        // The value read here is replaced in both branches. When enabled, the whole user agent
        // becomes one fixed string. When disabled, null makes WebView use its default user agent.
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                newUserAgent = "Chrome/108.0.0.0";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // The reload applies the new user agent and viewport settings to a page that is already
        // shown.
        webView.reload();
    }

    private void loadUrl() {
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The null check covers a dismiss that happens before onCreate has set mWebView.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain every view id that onCreate looks up.
        return R.layout.dialog_h5_game;
    }
}

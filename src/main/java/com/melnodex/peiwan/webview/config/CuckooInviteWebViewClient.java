/*
 * Intercepts navigation inside the invite page's WebView and turns special URLs into native
 * actions: Alipay payment, third-party sharing, the share dialog, external viewers and the phone,
 * SMS or mail apps. shouldOverrideUrlLoading tests the URL against its patterns in a fixed order,
 * and the first match wins. Any URL holding "scheme" is also passed through handlerAlipay, which
 * uses dealUrl and getMapFromString to pull out an embedded deep link and launch it. The page view
 * given to the constructor must be the InviteWebViewActivity itself, and onPageFinished reads and
 * writes that activity's progress flags.
 */
package com.melnodex.peiwan.webview.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixnenor.common.utils.CommonUtils;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.alipay.AlipayService;
import com.melnodex.peiwan.dialog.CuckooShareDialog;
import com.melnodex.peiwan.live.liveroom.common.utils.NetworkUtil;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.utils.Utils;
import com.http.okhttp.base.SaveData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.TreeMap;

public class CuckooInviteWebViewClient extends WebViewClient {

    /**
     * Same object as mIWebPageView, kept with its concrete type so it can start activities and
     * reach the progress flags.
     */
    private InviteWebViewActivity mActivity;
    private IWebPageView mIWebPageView;

    public CuckooInviteWebViewClient(IWebPageView pageView) {
        this.mIWebPageView = pageView;
        // Throws ClassCastException unless the page view is an InviteWebViewActivity.
        mActivity = (InviteWebViewActivity) pageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning false lets the WebView load the URL itself.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Runs before the pattern chain and does not return, so a URL holding "scheme" is still
        // matched against the branches below.
        if (url.contains("scheme")) {
            handlerAlipay(url);
        }
        if (url.contains("wallet://open_native")) {
            String pay_info = url.substring(21);
            AlipayService alipayService = new AlipayService(mActivity);
            alipayService.payV2(pay_info);
            return true;
        } else if (url.contains("wechat://invite?")) {
            // The three invite schemes share the same invite link and avatar and differ only in
            // platform name; returning true stops the WebView from trying to load the custom URL.
            Utils.showShare(CuckooApplication.getInstances(), Wechat.NAME,
                    CommonUtils.getShareInviteUrl(),
                    SaveData.getInstance().getUserInfo().getAvatar(), null);
            return true;
        } else if (url.contains("friend://invite?")) {
            Utils.showShare(CuckooApplication.getInstances(), WechatMoments.NAME,
                    CommonUtils.getShareInviteUrl(),
                    SaveData.getInstance().getUserInfo().getAvatar(), null);
            return true;
        } else if (url.contains("qq://invite?")) {
            Utils.showShare(CuckooApplication.getInstances(), QQ.NAME,
                    CommonUtils.getShareInviteUrl(),
                    SaveData.getInstance().getUserInfo().getAvatar(), null);
            return true;
        } else if (url.contains("invite_share")) {
            CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(mActivity);
            cuckooShareDialog.setImg(SaveData.getInstance().getUserInfo().getAvatar());
            cuckooShareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
            cuckooShareDialog.show();
            return true;
        } else if (url.startsWith("http://v.youku.com/")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            mActivity.startActivity(intent);
            return true;
        } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            try { // 没有可处理该链接的应用时忽略
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        } else {
            mIWebPageView.startProgress();
            return false;
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        mIWebPageView.hindProgressBar();
        // If the activity has already set mProgress90, the bar is simply hidden; otherwise the
        // activity's mPageFinish flag records that loading ended first.
        if (mActivity.mProgress90) {
            mIWebPageView.hindProgressBar();
        } else {
            mActivity.mPageFinish = true;
        }

        if (!NetworkUtil.isNetworkConnected(mActivity)) {
            mIWebPageView.hindProgressBar();
        }
        // Runs after every finished load, so the page view re-attaches its image listeners for
        // each new page.
        mIWebPageView.addImageClickListener();
        super.onPageFinished(view, url);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        // Example: a jump from 1.0 to 9.0 is more than 7, so the initial scale becomes (int)(1.0 /
        // 9.0 * 100) = 11 percent.
        if (newScale - oldScale > 7) {
            view.setInitialScale((int) (oldScale / newScale * 100)); //异常放大，缩回去。
        }
    }

    /**
     * Pulls the "scheme" query parameter out of the URL, URL-decodes it and opens it as a
     * browsable VIEW intent in a new task. Returns false when there are no usable parameters, when
     * there is no scheme key, or when building or starting the intent throws. Otherwise it returns
     * true, even when no activity matched and nothing was started.
     */
    private boolean handlerAlipay(String url) {
        DealedUrl result = dealUrl(url);
        String params = result.params;

        if (TextUtils.isEmpty(params)) {
            return false;
        }

        TreeMap<String, String> paramMap = getMapFromString(params);

        if (!paramMap.containsKey("scheme")) {
            return false;
        }
        String scheme = paramMap.get("scheme");
        try {
            // If decoding fails, the raw value is kept.
            scheme = URLDecoder.decode(scheme, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Intent intent;
        try {
            intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(scheme));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The package manager is queried first so the intent starts only when some activity
            // can take it, which avoids ActivityNotFoundException.
            PackageManager mPackageManager = mActivity.getPackageManager();
            List<ResolveInfo> mActivities = mPackageManager
                    .queryIntentActivities(intent, 0);
            if (mActivities.size() > 0) {
                // A request code of -1 means no result is expected back.
                mActivity.startActivityIfNeeded(intent, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static DealedUrl dealUrl(String url) {
        DealedUrl result = new DealedUrl();

        if (!url.contains("?")) {
            result.url = url;
            result.params = "";
            return result;
        }
        String givenParams = url.substring(url.indexOf("?") + 1);
        result.url = url.substring(0, url.indexOf("?"));

        String paramsArray[] = givenParams.split("&");
        StringBuilder builder1 = new StringBuilder();
        for (String param : paramsArray) {
            if (param.split("=").length == 2) {
                String key = param.split("=")[0];
                builder1.append(param).append("&");
            }
        }
        // Removes the "&" added after the last kept pair; an empty builder means no pair
        // qualified.
        if (builder1.length() > 0)
            builder1.deleteCharAt(builder1.length() - 1);
        result.params = builder1.toString();
        return result;
    }


    /**
     * Turns "k=v&k2=v2" into a map sorted by key. A repeated key keeps its last value, and any
     * text after a second "=" is ignored.
     */
    private static TreeMap<String, String> getMapFromString(String params) {
        TreeMap<String, String> resultMap = new TreeMap<>();
        if (TextUtils.isEmpty(params)) {
            return resultMap;
        }
        String[] paramsArray = params.split("&");
        for (String param : paramsArray) {
            String[] paramArray = param.split("=");
            if (paramArray.length >= 2) {
                resultMap.put(paramArray[0], paramArray[1]);
            }
        }
        return resultMap;
    }

    private static class DealedUrl {
        public String url;
        public String params;
    }


}

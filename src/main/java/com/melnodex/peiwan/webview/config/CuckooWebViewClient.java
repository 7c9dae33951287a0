/*
 * Intercepts URLs that a hosted page tries to load and turns recognised custom schemes into native
 * actions: it can request a recharge and hand the server reply to Alipay, WeChat Pay or a web pay
 * page, show an invite share dialog, open order, user, dynamic or ranking screens, copy text,
 * return captcha values, or close the host activity. shouldOverrideUrlLoading tests the URL
 * against each pattern in turn, so the first match wins, and reads query values through
 * getParameter. Any URL that matches no pattern is loaded by the WebView itself after the page
 * view is told to show progress, and onPageFinished hides that progress and attaches image click
 * handling.
 */
package com.melnodex.peiwan.webview.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.alipay.AlipayService;
import com.melnodex.peiwan.dialog.CuckooShareDialog;
import com.melnodex.peiwan.json.JsonRequestRecharge;
import com.melnodex.peiwan.live.liveroom.common.utils.NetworkUtil;
import com.melnodex.peiwan.ui.ActivityRankListActivity;
import com.melnodex.peiwan.ui.OrderDetailsActivity;
import com.melnodex.peiwan.ui.ReceivingCenterDetailsActivity;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.utils.ClipboardUtils;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.wxpay.WChatPayService;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public class CuckooWebViewClient extends WebViewClient {

        /**
         * Host activity used to start screens, show dialogs, set results and finish; it is
         * resolved once in the constructor.
         */
        private Activity mActivity;
        /**
         * Page view that owns the progress bar and the image click hook this client drives.
         */
        private IWebPageView mIWebPageView;

        /**
         * pageView must be a Fragment or an Activity, since any other type fails the cast, and an
         * unattached Fragment makes requireActivity throw, so build the client after attachment.
         */
        public CuckooWebViewClient(IWebPageView pageView) {
                this.mIWebPageView = pageView;
                mActivity = pageView instanceof Fragment ? ((Fragment) pageView).requireActivity() : (Activity) pageView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // An empty URL is left to the WebView without starting the progress indicator.
                if (TextUtils.isEmpty(url)) {
                        return false;
                }
			// Patterns are matched with contains, so their order decides which branch takes a URL
			// that holds more than one of them.
			if (url.contains("wallet://open_native")) {

				LogUtils.d("=====>url" + url);
				String pay_info = url.substring(21);
				LogUtils.d("=====>pay_info" + pay_info);
				// The charge is requested with the signed-in user's id and token; a missing id
				// falls back to "0" and a missing pay_type to "1".
				String id = getParameter(url, "id", "0");
				String pay_type = getParameter(url, "pay_type", "1");

				Api.doRequestCharge(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), id, pay_type, new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						final JsonRequestRecharge resultBean = (JsonRequestRecharge) JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);

						// Only code 1 goes on to payment; any other code shows the server's
						// message.
						if (resultBean.getCode() == 1) {
							payService(resultBean);
						} else {
							ToastUtils.showShort(resultBean.getMsg());
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
					}
				});
				// True stops the WebView from loading the wallet URL itself; the payment continues
				// from the callback.
				return true;
			} else if (url.contains("invite_share")) {
				CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(mActivity);
				cuckooShareDialog.setImg(SaveData.getInstance().getUserInfo().getAvatar());
				cuckooShareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
				cuckooShareDialog.show();
				return true;
			} else if (url.contains("bogo://order?order_id")) {
				String id = getParameter(url, "order_id", "0");
				String order_type = getParameter(url, "order_type", "0");

				if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(order_type)) {

					if ("1".equals(order_type)) {
						Intent intent = new Intent(mActivity, ReceivingCenterDetailsActivity.class);
						intent.putExtra("orderid", "" + id);
						mActivity.startActivity(intent);
					} else {
						Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
						intent.putExtra("id", "" + id);
						mActivity.startActivity(intent);
					}

				} else {
					ToastUtils.showShort("订单参数缺失");
				}
				return true;
			} else if (url.contains("bogo://message?type")) {
				// Only types 1 and 2 act; any other type is still consumed and does nothing.
				String type = getParameter(url, "type", "0");
				String active_id = getParameter(url, "id", "0");
				switch (type) {
					case "1"://1用户主页

						Common.jumpUserPage(mActivity, "" + active_id);
						break;
					case "2"://2动态

						Intent intent1 = new Intent(mActivity, RewardDynamicActivity.class);
						intent1.putExtra("DYNAMIC_ID", active_id);
						mActivity.startActivity(intent1);
						break;
				}
				return true;
			} else if (url.contains("bogo://voice?link=")) {
				ClipboardUtils.copyText(url.substring(18));
				return true;
			} else if (url.contains("live://live?action=close")) {
				mActivity.finish();
				return true;
			} else if (url.contains("live://live?action=JumpRanking")) { // 跳转到排行榜
				String type = getParameter(url, "type", "0");

				String active_id = getParameter(url, "active_id", "0");

				if (type == null) {
					ToastUtils.showLong("错误的 URL：" + url);
				} else {
					Intent intent = new Intent(mActivity, ActivityRankListActivity.class);
					// Type "1" maps to an empty rankType; every other value, including the default
					// "0", maps to "pretty".
					intent.putExtra("rankType", (type.equals("1")) ? "" : "pretty");
					intent.putExtra("activeId", active_id);
					ActivityUtils.startActivity(intent);
				}
				return true;
			} else if (url.contains("live://live?action=imgVerification")) {
				// Missing values arrive here as empty strings, not "0".
				String randStr = getParameter(url, "randstr", "");
				String ticket = getParameter(url, "ticket", "");
				LogUtils.dTag("拦截数据", "randStr:" + randStr + "\n ticket:" + ticket);
				Intent intent = new Intent();
				intent.putExtra("VERIFY_RAND_STR", randStr);
				intent.putExtra("VERIFY_TICKET", ticket);
				// The values go back to the screen that started the host activity for a result,
				// and finishing delivers them.
				mActivity.setResult(Activity.RESULT_OK, intent);
				mActivity.finish();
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
                        // Ordinary links load in this WebView; the progress started here is hidden
                        // again in onPageFinished.
                        mIWebPageView.startProgress();
                        return false;
                }
        }

	/**
	 * Chooses the payment path from the server's pay block: is_wap 1 opens post_url as a web page;
	 * otherwise type 1 passes pay_info as a string to Alipay, and any other type parses pay_info
	 * as JSON for WeChat Pay, so in that case pay_info must be a JSON object.
	 */
	private void payService(JsonRequestRecharge resultBean) {
		if (StringUtils.toInt(resultBean.getPay().getIs_wap()) == 1)//wap支付
		{
			Utils.openWeb(mActivity, resultBean.getPay().getPost_url());
		} else {
			if (StringUtils.toInt(resultBean.getPay().getType()) == 1)// 支付宝支付
			{
				AlipayService alipayService = new AlipayService(mActivity);
				alipayService.payV2(resultBean.getPay().getPay_info());
			} else {//微信支付

				WChatPayService chatPayService = new WChatPayService(mActivity);
				JSONObject jsonObject = JSON.parseObject(resultBean.getPay().getPay_info());
				chatPayService.callWxPay(jsonObject);
			}
		}
	}


	/**
	 * 从url中获取参数信息
	 */
	public static String getParameter(String url, String key, String defaultStr) {
		try {
			String URL = url;
			URL = java.net.URLDecoder.decode(URL, "utf-8");
			if (URL.indexOf('?') != -1) {
				String contents = URL.substring(URL.indexOf('?') + 1);
				Map<String, String> params = new HashMap<String, String>();
				String[] keyValues = contents.split("&");
				for (int i = 0; i < keyValues.length; i++) {
					if (keyValues[i].indexOf("=") == -1) {
						continue;
					}
					String param = keyValues[i].substring(0, keyValues[i].indexOf("="));
					// Everything after the first = is the value, so a=b=c gives b=c for key a.
					String value = keyValues[i].substring(keyValues[i].indexOf("=")
							+ 1);
					if (param.equals(key)) {
						if (value == null || "".equals(value.trim())) {
							return defaultStr;
						} else {
							return value;
						}
					} else {
						params.put(param, value);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also reached when the URL has no ? or when no key matches.
		return defaultStr;
	}


        @Override
        public void onPageFinished(WebView view, String url) {
                // Hidden first on every finished load, whether or not the network is up.
                mIWebPageView.hindProgressBar();
                if (!NetworkUtil.isNetworkConnected(mActivity)) {
                        mIWebPageView.hindProgressBar();
                }
                // The page view attaches image click handling once for each finished load.
                mIWebPageView.addImageClickListener();

                super.onPageFinished(view, url);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                // A jump of more than 7 in scale counts as abnormal, and the initial scale is set
                // to the ratio in percent: old 1.0 and new 9.0 give (int)(1.0/9.0*100) = 11.
                if (newScale - oldScale > 7) {
                        view.setInitialScale((int) (oldScale / newScale * 100)); //异常放大，缩回去。
                }
        }


        /**
         * Opens the URL held in the scheme query parameter as a browsable VIEW intent in a new
         * task. It returns false when the URL has no usable query or no scheme key, or when
         * building or starting the intent throws. Otherwise it returns true, also when no activity
         * resolves and nothing is started.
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
                        PackageManager mPackageManager = mActivity.getPackageManager();
                        List<ResolveInfo> mActivities = mPackageManager
                                .queryIntentActivities(intent, 0);
                        // The intent is started only when at least one activity can handle it.
                        if (mActivities.size() > 0) {
                                mActivity.startActivityIfNeeded(intent, -1);
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                }
                return true;
        }

        /**
         * Splits a URL into the part before the first ? and its query, keeping only pairs that
         * split on = into exactly two parts, so empty values such as a= and values that contain =
         * are dropped. For x?a=1&b=&c=2 the params are a=1&c=2; without a ? the params are empty.
         */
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
                // Removes the trailing & that the loop leaves.
                if (builder1.length() > 0)
                        builder1.deleteCharAt(builder1.length() - 1);
                result.params = builder1.toString();
                return result;
        }


        /**
         * Builds a key-sorted map from & separated pairs. A pair with no value is skipped, extra =
         * parts are ignored so a=b=c maps a to b, and a later duplicate key overwrites an earlier
         * one.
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

        /**
         * Holder for dealUrl's result: url is the part before the ?, and params is the filtered
         * query without a leading ?.
         */
        private static class DealedUrl {
                public String url;
                public String params;
        }
}

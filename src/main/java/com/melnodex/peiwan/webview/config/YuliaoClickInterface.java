/*
 * Exposes native actions to JavaScript in a WebView page: queuing a song download, opening charge,
 * diamond and income history screens, opening a user page, passing an SVGA url to an optional
 * callback, and starting payments. open_native and pay_vip each request an order from the server
 * with the stored user id and token. On code 1, payService routes the reply to a web page, Alipay
 * or WeChat Pay; other codes show the server message. Only the methods marked JavascriptInterface
 * can be called from the page.
 */
package com.melnodex.peiwan.webview.config;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.alipay.AlipayService;
import com.melnodex.peiwan.json.JsonRequestRecharge;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.live.ChargeHistoryH5TabActivity;
import com.melnodex.peiwan.ui.live.DiamondHistoryH5TabActivity;
import com.melnodex.peiwan.ui.live.music.LiveSongDownloadManagerNew;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.wxpay.WChatPayService;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class YuliaoClickInterface {

	private Activity mActivity;
	/**
	 * Set only by the two-argument constructor; while it is null, shop_svga does nothing.
	 */
	private WebViewJSCallBack callback;

	public YuliaoClickInterface(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public YuliaoClickInterface(Activity mActivity, WebViewJSCallBack callback) {
		this.mActivity = mActivity;
		this.callback = callback;
	}

	// 添加下载音乐任务
	@JavascriptInterface
	public void search_download(String imageUrl, String audioUrl) {
		LiveSongDownloadManagerNew.getInstance().addTask(imageUrl, audioUrl);
	}

	// 充值记录
	@JavascriptInterface
	public void recharge_log() {
		// Index 0 selects the charge history tab, and diamond_log passes 1 to the same screen.
		ChargeHistoryH5TabActivity.start(mActivity, 0);
	}

	// 钻石记录
	@JavascriptInterface
	public void diamond_log() {
		ChargeHistoryH5TabActivity.start(mActivity, 1);
	}

	// 收益记录
	@JavascriptInterface
	public void income_log() {
		// Income history opens a different screen, which takes no tab index.
		DiamondHistoryH5TabActivity.start(mActivity);
	}

	// 跳转用户主页
	@JavascriptInterface
	public void visitors_jump(String user_id) {
		Common.jumpUserPage(mActivity, user_id);
	}

    @JavascriptInterface
    public void shop_svga(String url) {
        if (callback != null) {
            callback.onSvgaPlay(url);
        }
    }

	@JavascriptInterface
	public void open_native(String id, String pay_type) {
		// Same charge request as the wallet link in the WebView client, but id and pay_type come
		// straight from the page with no defaults.
		Api.doRequestCharge(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), id, pay_type, new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				final JsonRequestRecharge resultBean = (JsonRequestRecharge) JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);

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
	}

	@JavascriptInterface
	public void pay_vip(String id, String pay_type) {
		// Goes through selectToPay rather than doRequestCharge; "" + id turns a null from the page
		// into the text "null".
		Api.selectToPay(SaveData.getInstance().id,
				SaveData.getInstance().token,
				"" + id, "" + pay_type, new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						final JsonRequestRecharge resultBean = (JsonRequestRecharge) JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);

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
	}

	@JavascriptInterface
	public void imgVerifyData(String randStr) {
		// The value is only written to the debug log.
		LogUtils.dTag("YuliaoClickInterface", randStr);
	}

	/**
	 * Same routing as the WebView client: is_wap 1 opens post_url, otherwise type 1 sends pay_info
	 * to Alipay and other types parse it as a JSON object for WeChat Pay.
	 */
	private void payService(JsonRequestRecharge resultBean) {
		if (StringUtils.toInt(resultBean.getPay().getIs_wap()) == 1)//wap支付
		{
			Utils.openWeb(mActivity, resultBean.getPay().getPost_url());
		} else {
			if (StringUtils.toInt(resultBean.getPay().getType()) == 1)// 支付宝支付
			{
				AlipayService mAlipayService = new AlipayService(mActivity);
				mAlipayService.payV2(resultBean.getPay().getPay_info());
			} else {//微信支付

				WChatPayService wChatPayService = new WChatPayService(mActivity);
				JSONObject jsonObject = JSON.parseObject(resultBean.getPay().getPay_info());
				wChatPayService.callWxPay(jsonObject);
			}
		}
	}

    /**
     * Implemented by the host to receive the url a page passes to shop_svga.
     */
    public interface WebViewJSCallBack {
        void onSvgaPlay(String url);
    }
}

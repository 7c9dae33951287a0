/*
 * The web pages the mine page opens, tapped as a user taps them: the invite page's share link
 * opens the share sheet; a store page's script call shows its preview; the wallet's first-charge
 * offer, in its dialog over the recharge screen, starts the app's pay flow from its pay link and
 * pay button (which stays unpaid and says so) and opens the records from its script calls: the
 * user's recharges, newest first, and the gifts it got.
 */
package com.melnodex.peiwan.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.ui.RechargeActivity;
import com.melnodex.peiwan.ui.live.ChargeHistoryH5TabActivity;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WebPagesTest extends Launch {

    @Test
    public void pageLinksAndScriptCallsAct() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_mine;tap:text=邀请有奖");
        assertEquals(InviteWebViewActivity.class, top().getClass());
        steps("tap:page=更多分享");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        steps("tap:share_cancel;back;tap:text=装扮商城");
        steps("tap:page=预览座驾");
        assertEquals(View.VISIBLE, top().findViewById(R.id.web_svga_certweb).getVisibility());

        steps("back;tap:mine_wallet_market_ll;tap:wallet_recharge_tv;tap:rechange_money_title_tip_tv;tap:page=¥6 支付宝");
        assertEquals("支付未完成", shownToast);
        steps("tap:page=¥30 微信支付");
        assertEquals("未安装微信，无法支付", shownToast);
        assertEquals(RechargeActivity.class, top().getClass());
        // What the gifts part keeps when 木木 gives the user a 跑车.
        server.store.giftsGiven.add(JSON.parseObject("{uid:'10003',to_user_id:'10009',name:'跑车',coin:'100',num:1}"));
        steps("tap:page=充值记录");
        assertEquals(ChargeHistoryH5TabActivity.class, top().getClass());
        assertTrue(top().getIntent().getStringExtra("url").endsWith("/h5/recharge_log"));
        String records = page(top().findViewById(R.id.webview));
        assertTrue(records, records.matches("(?s).*<li>[^<]* 充值300钻石 ¥30 未支付</li><li>[^<]* 充值60钻石 ¥6 未支付</li></ul>.*"));
        steps("back;tap:page=钻石记录");
        assertTrue(top().getIntent().getStringExtra("url").endsWith("/h5/diamond_log"));
        assertTrue(page(top().findViewById(R.id.webview)).contains("<ul><li>收到 木木 的 跑车x1 100钻石</li></ul>"));
    }

    /**
     * The page that the web view loaded last, as the backend serves it.
     */
    public static String page(WebView web) throws IOException {
        Request request = new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build();
        try (Response page = new OkHttpClient().newCall(request).execute()) {
            return page.body().string();
        }
    }
}

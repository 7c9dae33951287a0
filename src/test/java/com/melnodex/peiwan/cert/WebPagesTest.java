/*
 * The web pages the mine page opens, tapped as a user taps them: the invite page's share link
 * opens the share sheet; a store page's script call shows its preview; the wallet's first-charge
 * offer, in its dialog over the recharge screen, starts the app's pay flow from its pay link and
 * pay button (which stays unpaid and says so) and opens the records from its script calls.
 */
package com.melnodex.peiwan.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.ui.RechargeActivity;
import com.melnodex.peiwan.ui.live.ChargeHistoryH5TabActivity;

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
        steps("tap:page=充值记录");
        assertEquals(ChargeHistoryH5TabActivity.class, top().getClass());
        assertTrue(top().getIntent().getStringExtra("url").endsWith("/h5/recharge_log"));
        steps("back;tap:page=钻石记录");
        assertTrue(top().getIntent().getStringExtra("url").endsWith("/h5/diamond_log"));
    }
}

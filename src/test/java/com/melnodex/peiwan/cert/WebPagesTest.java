/*
 * The web pages the mine page opens, tapped as a user taps them: the invite page's share link
 * opens the share sheet; a store page's script call shows its preview; on the ranking page a
 * user's link opens that user's page, the ranking link the rank list, the close link closes the
 * page; the first-charge page's pay link creates an order that stays unpaid; the captcha page's
 * link hands its rand string and ticket back.
 */
package com.melnodex.peiwan.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.http.okhttp.base.ConfigModel;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.ActivityRankListActivity;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.live.UserHomePagerActivity;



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

        WebViewActivity.openH5Activity(top(), true, "", ConfigModel.getInitData().getApp_h5().getAnchor_ranking());
        steps("wait:0");
        steps("tap:page=星星");
        assertEquals(UserHomePagerActivity.class, top().getClass());
        steps("back");
        steps("tap:page=完整榜单");
        assertEquals(ActivityRankListActivity.class, top().getClass());
        steps("back");
        steps("tap:page=关闭");
        assertEquals(WebViewActivity.class, top().getClass());

        WebViewActivity.openH5Activity(top(), true, "", ConfigModel.getInitData().getApp_h5().getFirst_charge());
        steps("wait:0");
        steps("tap:page=¥6 支付宝");
        assertEquals("支付未完成", shownToast);

        WebViewActivity.openH5Activity(top(), false, "", ConfigModel.getInitData().getApp_h5().getHelp_url().replace("help", "captcha"));
        steps("wait:0");
        Activity captcha = top();
        steps("tap:page=我不是机器人");
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        assertEquals(8, shadowOf(captcha).getResultIntent().getStringExtra("VERIFY_RAND_STR").length());
    }

}

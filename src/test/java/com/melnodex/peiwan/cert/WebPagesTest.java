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
import android.webkit.WebView;

import com.http.okhttp.base.ConfigModel;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.ActivityRankListActivity;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.live.UserHomePagerActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WebPagesTest extends Launch {

    @Test
    public void pageLinksAndScriptCallsAct() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_mine;tap:text=邀请有奖");
        assertEquals(InviteWebViewActivity.class, top().getClass());
        tapPage("更多分享");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        steps("tap:share_cancel;back;tap:text=装扮商城");
        tapPage("预览座驾");
        assertEquals(View.VISIBLE, top().findViewById(R.id.web_svga_certweb).getVisibility());

        WebViewActivity.openH5Activity(top(), true, "", ConfigModel.getInitData().getApp_h5().getAnchor_ranking());
        steps("wait:0");
        tapPage("星星");
        assertEquals(UserHomePagerActivity.class, top().getClass());
        steps("back");
        tapPage("完整榜单");
        assertEquals(ActivityRankListActivity.class, top().getClass());
        steps("back");
        tapPage("关闭");
        assertEquals(WebViewActivity.class, top().getClass());

        WebViewActivity.openH5Activity(top(), true, "", ConfigModel.getInitData().getApp_h5().getFirst_charge());
        steps("wait:0");
        assertTrue(tapPage("¥6 支付宝").contains("toast: 支付未完成"));

        WebViewActivity.openH5Activity(top(), false, "", ConfigModel.getInitData().getApp_h5().getHelp_url().replace("help", "captcha"));
        steps("wait:0");
        Activity captcha = top();
        tapPage("我不是机器人");
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        assertEquals(8, shadowOf(captcha).getResultIntent().getStringExtra("VERIFY_RAND_STR").length());
    }

    /**
     * What a tap on this text of the page in front does: a link goes to the page's web client, a
     * button's script call to the JS bridge the page was given. Returns what the launcher printed.
     */
    private String tapPage(String text) throws Exception {
        WebView web = top().findViewById(R.id.webview);
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "<").matcher(html);
        Matcher call = Pattern.compile("onclick=\"YuliaoClickInterface\\.(\\w+)\\('([^)]*)'\\)\">" + Pattern.quote(text) + "<").matcher(html);
        if (link.find()) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        } else {
            assertTrue(text + " not on " + html, call.find());
            Object bridge = shadowOf(web).getJavascriptInterface("YuliaoClickInterface");
            String[] args = call.group(2).split("','");
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(call.group(1)) && m.getParameterCount() == args.length) m.invoke(bridge, (Object[]) args);
            }
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            steps("wait:0");
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }
}

/*
 * Recharge as a new user plays it: the wallet's recharge row opens the rules with the first one
 * chosen, every pay way ends unpaid and says so, the balance is read again on each return, and a
 * gift too dear for the balance leads to the same screen through its ARouter route.
 */
package com.melnodex.peiwan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RechargeTest extends Launch {

    /**
     * Chooses the pay way in the pay sheet and confirms it; the toast that follows.
     */
    private String pay(String way) throws Exception {
        steps("tap:rechange_money_submit_tv;tap:text=" + way);
        ShadowDialog.getLatestDialog().findViewById(R.id.rechange_money_submit_tv).performClick();
        settle();
        return latestToast();
    }

    @Test
    public void rechargeChoosesARuleAndEveryPayWayEndsUnpaid() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_mine;tap:mine_wallet_market_ll;tap:wallet_recharge_tv");
        assertTrue(shownTexts().toString(), shownTexts().contains("rechange_money_submit_tv=支付 ¥ 6"));
        steps("tap:text=300钻石");
        assertEquals("支付未完成", pay("支付宝"));
        assertEquals("未安装微信，无法支付", pay("微信支付"));
        assertEquals("支付未完成", pay("聚合支付"));
        server.store.users.get(SaveData.getInstance().getId()).put("coin", "80");
        steps("tap:all_rightbtn;back");
        assertTrue(shownTexts().contains("user_balance_tv=80"));
        steps("back;back;tap:tab_community;swipe:roll_view_viewpage=left;tap:ll_reply;tap:text=跑车;tap:tv_send;tap:text=去充值");
        assertEquals(RechargeActivity.class, top().getClass());
    }
}

/*
 * Withdrawal from the wallet: the income and account are shown, the bind-account screen's result
 * comes back, an empty or too large amount is refused with its message and an amount within the
 * income is paid out, which the records list.
 */
package com.melnodex.peiwan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;

import org.junit.Test;

public class WithdrawTest extends Launch {

    /**
     * Types the amount and submits it; the toast that follows.
     */
    private String withdraw(String amount) throws Exception {
        steps("type:with_draw_money_et=" + amount);
        top().findViewById(R.id.submit_with_draw_data).performClick();
        settle();
        return latestToast();
    }

    @Test
    public void withdrawRefusesBadAmountsAndPaysOutToTheBoundAccount() throws Exception {
        signIn(JSON.parseObject("{income:'100.00'}"));
        play("tap:tab_mine;tap:mine_wallet_market_ll;tap:wallet_withdraw_tv");
        assertTrue(shownTexts().toString(), shownTexts().contains("with_draw_big_money_tv=可提现金额：¥100.00"));
        assertEquals("请先绑定提现账号", withdraw("30"));
        steps("tap:alipay_info_rl;type:bind_name_et=张三;type:bind_pay_et=a@b.cn;tap:bind_save_tv");
        assertTrue(shownTexts().contains("alipay_name_tv=a@b.cn"));
        assertEquals("请输入提现金额", withdraw(""));
        assertEquals("超出最大提现金额", withdraw("150"));
        assertEquals("提现申请已提交", withdraw("30"));
        steps("back;tap:wallet_detail_tv");
        assertTrue(shownTexts().toString(), shownTexts().contains("redeem_money_tv=-¥30.00"));
    }
}

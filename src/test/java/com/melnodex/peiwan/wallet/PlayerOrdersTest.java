/*
 * The seeded player 小鹿 (13900000001 / xiaolu1) signs in and answers the orders 星星 places with
 * her skills: in the receiving centre she refuses one and accepts, starts and finishes another,
 * whose income she then withdraws and her anchor centre's income records list; she agrees to
 * one refund and refuses another.
 */
package com.melnodex.peiwan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;

import java.util.List;

import org.junit.Test;

public class PlayerOrdersTest extends Launch {
    /**
     * Each place step calls the server as user 10004, ordering one unit of the appended skill from
     * 10000, the account that accepts and starts the orders below.
     */
    private static final String PLACE = "peer:10004:/order_api/place?to_user_id=10000&num=1&skill_id=";
    private static final String SIGN_IN = "tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000001;type:et_password=xiaolu1;tap:tv_login;"
            + "tap:tab_mine;tap:text=接单中心;";

    @Test
    public void playerAnswersOrdersAndWithdrawsTheIncome() throws Exception {
        // Gives the buyer coins so both orders can be paid.
        server.store.users.get("10004").put("coin", "100");
        // Rows are picked by index: #1 is refused, and #2 goes through accept, start and complete
        // in its detail screen.
        play(PLACE + "1;" + PLACE + "2;" + SIGN_IN + "tap:order_list_rv#1;tap:refuse;back;tap:order_list_rv#2;tap:receiving;tap:start;tap:complete");
        assertTrue(shownTexts().toString(), shownTexts().contains("servicetv=已完成"));
        steps("back");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("state=已拒绝", "state=已完成")));
        steps("back;tap:mine_wallet_market_ll;tap:wallet_withdraw_tv;tap:alipay_info_rl;type:bind_name_et=小鹿;type:bind_pay_et=lu@b.cn;tap:bind_save_tv;"
                + "type:with_draw_money_et=2;tap:submit_with_draw_data");
        assertEquals("提现申请已提交", shownToast);
        steps("back;back;tap:text=个播中心;tap:page=收益记录");
        // The pattern allows any text before the game name as long as it has no '<'; the plus is
        // escaped, while the dot before 00 matches any character.
        assertTrue(shownTexts().toString(), shownTexts().stream().anyMatch(t -> t.matches("page=[^<]* 王者荣耀 \\+¥2.00")));
    }

    @Test
    public void playerAnswersRefundRequests() throws Exception {
        server.store.users.get("10004").put("coin", "100");
        String steps = PLACE + "1;" + PLACE + "2;";
        for (String id : new String[]{"1", "2"}) {
            for (String action : new String[]{"10000:accept", "10000:start", "10004:apply_refund"}) {
                // Each pair names who acts and what: for order 1, 10000:accept becomes
                // peer:10000:/order_api/operate?order_id=1&action=accept; and the three pairs run
                // in order for each id.
                steps += "peer:" + action.split(":")[0] + ":/order_api/operate?order_id=" + id + "&action=" + action.split(":")[1] + ";";
            }
        }
        play(steps + SIGN_IN + "tap:order_list_rv#1;tap:agree");
        assertTrue(shownTexts().toString(), shownTexts().contains("servicetv=已退款"));
        steps("back;tap:order_list_rv#2;tap:disagree");
        assertTrue(shownTexts().toString(), shownTexts().contains("servicetv=退款被拒"));
        // Checks the buyer's balance on the server after both payments and the one refund agreed
        // to, starting from the 100 set above.
        assertEquals("80", server.store.users.get("10004").getString("coin"));
    }
}

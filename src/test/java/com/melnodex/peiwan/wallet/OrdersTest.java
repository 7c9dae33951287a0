/*
 * Skill orders from the mine page: my orders list the one I placed with its service time
 * counting down and a row opens the order; the receiving centre lists the one I received and a
 * row opens it there, where accepting it changes its state; the records list what I paid.
 */
package com.melnodex.peiwan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.OrderDetailsActivity;
import com.melnodex.peiwan.ui.ReceivingCenterDetailsActivity;

import org.junit.Test;

public class OrdersTest extends Launch {
    private static final String SKILLS = "skills:[{id:'1',game_name:'唱歌',price:'30'}]";

    @Test
    public void ordersListCountDownAndOpenTheirScreens() throws Exception {
        String me = signIn(JSON.parseObject("{is_player:'1',coin:'100'," + SKILLS + "}")).getString("id");
        String bob = server.store.addUser(JSON.parseObject("{user_nickname:'Bob',coin:'100'," + SKILLS + "}")).getString("id");
        String order = "/order_api/operate?order_id=2&action=";
        play("peer:" + bob + ":/order_api/place?skill_id=1&to_user_id=" + me + ";peer:" + me + ":/order_api/place?skill_id=1&to_user_id=" + bob
                + ";peer:" + bob + ":" + order + "accept;peer:" + bob + ":" + order + "start;tap:tab_mine;tap:text=我的订单");
        assertTrue(shownTexts().toString(), shownTexts().contains("state=服务中") && shownTexts().contains("username=Bob"));
        String left = shownTexts().stream().filter(t -> t.startsWith("surplus=")).findFirst().get();
        steps("wait:3000");
        assertNotEquals(left, shownTexts().stream().filter(t -> t.startsWith("surplus=")).findFirst().get());
        steps("tap:order_list_rv#1");
        assertEquals(OrderDetailsActivity.class, top().getClass());
        steps("back;back;tap:text=接单中心;tap:order_list_rv#1;tap:receiving");
        assertEquals(ReceivingCenterDetailsActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().contains("order_name=Bob") && shownTexts().contains("servicetv=已接单"));
        steps("back;back;tap:mine_wallet_market_ll;tap:wallet_detail_tv;tap:tv_expenditure");
        assertTrue(shownTexts().toString(), shownTexts().contains("redeem_money_tv=-30钻石"));
    }
}

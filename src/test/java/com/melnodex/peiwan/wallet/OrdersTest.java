/*
 * Skill orders from the mine page: my orders list the one I placed with its service time
 * counting down and a row opens the order; the receiving centre lists the one I received and a
 * row opens it there, where accepting it changes its state; the records list what I paid. A buyer
 * orders 小鹿's skill from her post on the feed: no count or 0 is refused, too many for the coins
 * is the server's 余额不足, and the order placed is paid, accepted by her and listed in my orders.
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

    @Test
    public void buyerOrdersASkillFromThePlayersPost() throws Exception {
        server.store.config.put("user_coin", "50");
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;tap:item_tv_chat;tap:accompany_skill_rv#2;"
                + "tap:accompany_place_tv");
        assertEquals("请输入数量", shownToast);
        steps("type:accompany_num_et=0;tap:accompany_place_tv");
        assertEquals("请输入数量", shownToast);
        assertTrue(server.store.skillOrders.isEmpty());
        steps("type:accompany_num_et=3;tap:accompany_place_tv");
        assertEquals("余额不足", shownToast);
        steps("type:accompany_num_et=2;tap:accompany_place_tv");
        assertEquals("下单成功", shownToast);
        assertEquals("0", server.store.users.get("10009").getString("coin"));
        steps("peer:10000:/order_api/operate?order_id=1&action=accept;back;tap:tab_mine;tap:text=我的订单");
        assertTrue(shownTexts().toString(), shownTexts().contains("username=小鹿") && shownTexts().contains("state=已接单"));
    }
}

/*
 * The seeded talker 小鹿 sets the chat price in settings: a price that is not a number is refused,
 * a new one is shown and the next call to her charges it.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;

import org.junit.Test;

public class ChatPriceTest extends Launch {

    @Test
    public void talkerSetsThePriceTheNextCallCharges() throws Exception {
        server.store.users.get("10003").put("coin", "100");
        play("tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000001;type:et_password=xiaolu1;tap:tv_login;"
                + "tap:tab_mine;tap:text=设置;tap:sett_chat_price");
        assertTrue(shownTexts().contains("chat_price_tv=当前价格：10钻石/分钟"));
        steps("tap:chat_price_save");
        assertEquals("请输入正确的价格", shownToast);
        steps("type:chat_price_et=3x;tap:chat_price_save");
        assertEquals("请输入正确的价格", shownToast);
        steps("type:chat_price_et=30;tap:chat_price_save;peer:10003:/tide_play_api/call?to_user_id=10000");
        assertTrue(shownTexts().contains("chat_price_tv=当前价格：30钻石/分钟"));
        assertEquals(30, server.store.calls.get("tide_1").getIntValue("price"));
    }
}

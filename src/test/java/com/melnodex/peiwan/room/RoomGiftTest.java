/*
 * Gifts in a voice room, played from the program's start: a seated user (木木, another user's
 * client) gets a gift from the user card's gift panel; the coins go down, the server's IM 1 shows
 * the chat line, the seat's ticket count, the giver's rank avatar and the continue-send button;
 * turning the room closes the panel; with too few coins for the count picked it sends the user to
 * recharge. A lucky bag (IM 205) puts its prizes in the giver's bag, from which a bag gift goes
 * out.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.RechargeActivity;

import java.util.Map;

import org.junit.Test;

public class RoomGiftTest extends Launch {
    private static final String OPEN = "tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台;"
            + "peer:10003:/voice_api/up_mic?voice_uid=10004&wheat_id=3;tap:second_mic_mcv;tap:tv_user_gift;";

    private String tickets() {
        return ((TextView) top().findViewById(R.id.second_mic_mcv).findViewById(R.id.tv_gift_num)).getText().toString();
    }

    @Test
    public void giftGoesToTheSeatAndTooFewCoinsOpenRecharge() throws Exception {
        server.store.config.put("user_coin", "150");
        play(OPEN + "tap:text=跑车;tap:tv_send");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_diamonds=50"));
        assertTrue(shownTexts().contains("tv_msg_content=送给 木木 跑车 x1"));
        assertTrue(shownTexts().contains("连送"));
        assertEquals("100", tickets());
        assertEquals(View.VISIBLE, top().findViewById(R.id.rl_rank_1).getVisibility());
        // Turned with the panel open, the room comes back without it.
        top().recreate();
        steps("wait:100");
        assertFalse(shownTexts().toString(), shownTexts().contains("tv_diamonds=50"));
        steps("tap:second_mic_mcv;tap:tv_user_gift;tap:text=跑车;tap:click_count;tap:text=x 10");
        assertTrue(shownTexts().contains("tv_count=x 10"));
        steps("tap:tv_send;tap:tv_confirm");
        assertEquals(RechargeActivity.class, top().getClass());
    }

    @Test
    public void luckyBagFillsTheBagThatBagGiftsTakeFrom() throws Exception {
        server.store.config.put("user_coin", "150");
        play(OPEN + "tap:text=福袋;tap:text=幸运福袋;tap:tv_send");
        assertTrue(shownTexts().toString(), shownTexts().stream().anyMatch(t -> t.startsWith("tv_msg_content=送给 木木 幸运福袋，开出")));
        assertEquals("20", tickets());
        Map<String, Integer> bag = server.store.bags.get(SaveData.getInstance().getId());
        String id = bag.keySet().iterator().next();
        int count = bag.get(id);
        String name = id.equals("1") ? "玫瑰" : "爱心";
        steps("tap:text=背包;wait:500;tap:text=" + name + ";tap:tv_send");
        assertEquals(count - 1, (int) bag.get(id));
        assertEquals(id.equals("1") ? "21" : "30", tickets());
        assertTrue(shownTexts().contains("tv_msg_content=送给 木木 " + name + " x1"));
    }
}

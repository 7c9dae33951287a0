/*
 * The room's ranks, played from the program's start in 星星's room, where the user, made an admin
 * by the owner, sits on a seat that got 520 from 木木: the seat's count opens who gave the seat's
 * user the most, whose "?" explains the rank and whose clear button zeroes the count (IM 92); the
 * hour rank opens the ranking page, which ranks the users by what they got in the room (the user
 * first), where a user's name opens the user's card (the room's JS
 * interface), the close link closes the page, as back does, and the enter-room link moves the
 * user to that room. Turning the room with the count's rank open brings the room back without it.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.cert.WebPagesTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RoomRankTest extends Launch {

    @Test
    public void seatCountRankExplainClearAndHourRank() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;peer:10004:/voice_api/set_admin?voice_uid=10004&to_user_id=10009&set=1;"
                + "tap:text=星星点歌台");
        // What the gifts part keeps when 木木 (10003) gives the user 520 in this room.
        server.store.roomCharm.computeIfAbsent("10004", k -> new HashMap<>()).put("10009", 520L);
        server.store.roomGivenTo.computeIfAbsent("10004", k -> new HashMap<>()).put("10009", new HashMap<>(Map.of("10003", 520L)));
        steps("tap:second_mic_mcv;tap:tv_wheat_up;tap:text=520");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_true_love_title=用户10009的贡献榜", "tv_rank_name=木木", "tv_rank_value=520")));
        // Turned with the rank open, the room comes back without it.
        top().recreate();
        steps("wait:100");
        assertFalse(shownTexts().toString(), shownTexts().contains("tv_true_love_title=用户10009的贡献榜"));
        steps("tap:text=520;tap:tv_true_love_explain");
        assertTrue(shownTexts().get(1).startsWith("tv_content=贡献榜按"));
        steps("tap:ok;tap:bt_clear_this_ticket;tap:tv_confirm");
        assertEquals("0", ((TextView) top().findViewById(R.id.second_mic_mcv).findViewById(R.id.tv_gift_num)).getText().toString());
        assertEquals(null, server.store.roomCharm.get("10004").get("10009"));

        // What the gifts part keeps when 木木 gives the user 520 again.
        server.store.roomGivenTo.get("10004").put("10009", new HashMap<>(Map.of("10003", 520L)));
        steps("tap:tv_hour_rank");
        WebView page = top().findViewById(R.id.cus_web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/h5/anchor_ranking?uid=10009&token="));
        String rank = WebPagesTest.page(page);
        assertTrue(rank, rank.matches("(?s).*<p>520</p><p><button [^>]*>用户10009<.*>木木<.*"));
        steps("tap:page=木木");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_user_name=木木"));
        steps("back;tap:page=关闭");
        assertEquals(null, top().findViewById(R.id.cus_web_view));
        steps("tap:tv_hour_rank;back");
        assertEquals(null, top().findViewById(R.id.cus_web_view));
        assertTrue(shownTexts().contains("header_name=星星点歌台"));
        steps("tap:tv_hour_rank;tap:page=进入 木木的茶话会");
        assertEquals("10003", LiveInformation.getInstance().getCreaterId());
        assertTrue(shownTexts().toString(), shownTexts().contains("header_name=木木的茶话会"));
    }
}

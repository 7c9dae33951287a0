/*
 * The guard of a host, played from the program's start: in 星星's room the user opens 星星's home
 * page from the host's card, taps the guard's avatar and sees who guards 星星 (木木, who gave 星星
 * the most) and what it takes to take that place; its button opens the chat with 星星.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GuardTest extends Launch {

    @Test
    public void guardAvatarShowsTheGuardAndOpensTheChat() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台");
        // What the gifts part keeps when 木木 (10003) gives 星星 1314 and the user 520 in this room.
        server.store.roomGivenTo.computeIfAbsent("10004", k -> new HashMap<>()).put("10004", new HashMap<>(Map.of("10003", 1314L, "10009", 520L)));
        steps("tap:iv_self_live_avatar;tap:tv_user_home;tap:view_guard_avatar");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_guard_name=木木", "tv_to_guard_name=星星",
                "tv_content_desc=赠送1315毛豆礼物就把他挤走")));
        steps("tap:view_jz");
        assertTrue(top().getClass().getSimpleName(), top().getClass().getSimpleName().contains("Chat"));
    }
}

/*
 * A room's games, played from the program's start in 星星's room, where 木木 is too: the game
 * page, over the room, opens the player's own card and another player's through the room's JS
 * interface, and moves the user to another room where the game goes on.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.base.LiveInformation;

import org.junit.Test;

public class RoomGameTest extends Launch {

    @Test
    public void gamePageShowsCardsAndMovesRooms() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;peer:10003:/voice_api/room_info?voice_uid=10004&type=0;"
                + "tap:text=星星点歌台;tap:text=砸金蛋;tap:page=我的资料");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_user_id=ID：10009"));
        steps("back;tap:page=木木");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_user_name=木木"));
        steps("back;tap:page=去 阿杰弹唱屋");
        assertEquals("10001", LiveInformation.getInstance().getCreaterId());
        assertTrue(shownTexts().toString(), shownTexts().contains("header_name=阿杰弹唱屋"));
    }
}

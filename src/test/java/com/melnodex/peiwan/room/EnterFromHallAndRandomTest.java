/*
 * The other ways into a room: a random room of a mode from the live tab (the one story room
 * here), a room of the hall's list, and the room that the home tab's search finds by the ID its
 * header shows.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;

import java.util.List;

import org.junit.Test;

public class EnterFromHallAndRandomTest extends Launch {

    @Test
    public void aRandomRoomOfAModeAndAHallRoomOpen() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:view_room_story");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("header_name=糖糖讲故事", "tv_msg_content=进入了房间")));
        steps("restart;tap:tab_hall;tap:text=木木的茶话会");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("header_name=木木的茶话会", "tv_msg_content=进入了房间")));
        assertEquals(4, EnterRoomTest.seatsShown(top()));
        steps("restart;tap:iv_search;type:et_search=110001;tap:tv_search");
        assertEquals(1, shownTexts().stream().filter(t -> t.startsWith("tv_live_title=")).count());
        steps("tap:text=阿杰弹唱屋");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("header_name=阿杰弹唱屋", "tv_room_id=ID:110001")));
    }
}

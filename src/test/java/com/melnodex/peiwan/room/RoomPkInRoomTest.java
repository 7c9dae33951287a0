/*
 * In-room PKs in a type-6 room, run by its owner from the room's PK menu: a ranking of chosen
 * seated users and a team match. The server starts each (IM 201), whose popup lists the users; a
 * gift during the PK updates it (IM 203); when its time is up the server sends the result
 * (IM 200), whose popup takes the place of the PK's.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.backend.PkRoutes;
import com.melnodex.peiwan.Launch;

import java.util.List;

import org.junit.Test;

public class RoomPkInRoomTest extends Launch {
    private static final String CREATE = "tap:im_viewer_more;tap:tv_more_pk;tap:text=%s;tap:tv_select_pk_time;tap:text=5分钟;";

    /** The texts the popups show, from the one with this title on. */
    private List<String> popup(String title) {
        List<String> texts = shownTexts();
        return texts.subList(texts.indexOf(title), texts.size());
    }

    /** Lets the PK's time (5 minutes of 10 ms seconds) run out on the server. */
    private void timeUp() throws Exception {
        Thread.sleep(3000);
        steps("wait:1000");
    }

    @Test
    public void rankingAndTeamPkRunToTheirResults() throws Exception {
        server.store.config.put("pk_second_ms", 10);
        play(RoomRelationBindTest.TYPE_6_ROOM + String.format(CREATE, "房内排位赛")
                + "tap:view_pk_list#2;tap:view_pk_list#3;type:et_input_talk=谁是麦霸;tap:bt_confirm");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_topic=谁是麦霸", "item_tv_name=木木", "item_tv_name=星星")));
        synchronized (server.store) {
            PkRoutes.gift(server.store, "10005", "10005", "10004", 520);
        }
        steps("wait:1000");
        assertEquals(List.of("tv_topic=谁是麦霸", "item_tv_name=星星", "item_tv_income=520", "item_tv_name=木木", "item_tv_income=0"),
                popup("tv_topic=谁是麦霸"));
        timeUp();
        assertEquals(List.of("tv_title=PK结果", "item_tv_name=星星", "item_tv_income=520", "item_tv_name=木木", "item_tv_income=0"),
                popup("tv_title=PK结果"));

        // A team match, 木木 red and 星星 blue, which red wins.
        steps("back;" + String.format(CREATE, "房内组队赛") + "tap:view_pk_list#2;tap:iv_pk_select_team;tap:view_pk_list#3;tap:bt_confirm");
        assertEquals(List.of("红队", "item_tv_name=木木", "蓝队", "item_tv_name=星星"), popup("红队"));
        synchronized (server.store) {
            PkRoutes.gift(server.store, "10005", "10005", "10003", 99);
        }
        steps("wait:1000");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_pro_red=99"));
        timeUp();
        assertEquals(List.of("tv_result_value=获得 99", "红队", "item_tv_name=木木", "item_tv_income=99"), popup("tv_result_value=获得 99"));
    }
}

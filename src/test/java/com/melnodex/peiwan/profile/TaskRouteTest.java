/*
 * The gift panel's friend-coin row opens the tasks page through its route.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.MyTaskActivity;

import org.junit.Test;

public class TaskRouteTest extends Launch {

    @Test
    public void friendCoinRowOpensTheTasks() throws Exception {
        // Peer 10003 takes seat 3 of the room with voice_uid 10004 before second_mic_mcv is
        // tapped, so that seat has someone whose card opens the gift panel.
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台;peer:10003:/voice_api/up_mic?voice_uid=10004&wheat_id=3;"
                + "tap:second_mic_mcv;tap:tv_user_gift;tap:ll_system");
        assertEquals(MyTaskActivity.class, top().getClass());
    }
}

/*
 * Room jobs that ended wrong when run from the start: a manager's refusal in the mic queue drops
 * the application (IM 56 refreshes the queue's count); while 阿杰's room has its charm off a gift
 * counts no charm on the seat, until it is on again; a gift sent in a room shows on the
 * receiver's gift wall, and a gift sent from a post costs its price once and shows once.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;

import java.util.List;

import org.junit.Test;

public class RoomFixesTest extends Launch {
    /** Signed in as 10009, made an admin of 阿杰's room (10001), with 木木 (10003) in it. */
    private static final String ADMIN = "tap:view_check_agree;tap:click_qq;tap:tv_submit;"
            + "peer:10001:/voice_api/set_admin?voice_uid=10001&to_user_id=10009&set=1;"
            + "peer:10003:/voice_api/room_info?voice_uid=10001&type=0;";

    private String count(int seat) {
        return ((TextView) top().findViewById(seat).findViewById(R.id.tv_gift_num)).getText().toString();
    }

    @Test
    public void refusalDropsTheApplication() throws Exception {
        play(ADMIN + "peer:10001:/voice_api/set_wheat_status?voice_uid=10001&wheat_id=4&status=1;"
                + "peer:10003:/voice_api/up_mic?voice_uid=10001&wheat_id=4;tap:text=阿杰弹唱屋;tap:rl_man");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_apply_name=木木", "manger_num=1人排队")));
        steps("tap:tv_apply_refuse");
        assertTrue(shownTexts().toString(), shownTexts().contains("manger_num=0人排队"));
        assertTrue(shownTexts().stream().noneMatch(t -> t.startsWith("tv_apply_name=")));
        assertTrue(server.store.roomApplies.get("10001").isEmpty());
    }

    @Test
    public void noCharmWhileTheSwitchIsOff() throws Exception {
        server.store.config.put("user_coin", "50");
        play(ADMIN + "peer:10003:/voice_api/up_mic?voice_uid=10001&wheat_id=3;tap:text=阿杰弹唱屋;"
                + "tap:im_viewer_more;tap:text=魅力值;tap:text=关闭魅力值;tap:second_mic_mcv;tap:text=查看资料;tap:tv_user_gift;tap:text=爱心;tap:tv_send;back");
        assertEquals("0", count(R.id.second_mic_mcv));
        steps("tap:im_viewer_more;tap:text=魅力值;tap:text=开启魅力值;tap:second_mic_mcv;tap:text=查看资料;tap:tv_user_gift;tap:text=爱心;tap:tv_send;back");
        assertEquals("10", count(R.id.second_mic_mcv));
    }

    @Test
    public void roomAndPostGiftsAreRecordedOnce() throws Exception {
        server.store.config.put("user_coin", "50");
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台;peer:10003:/voice_api/up_mic?voice_uid=10004&wheat_id=3;"
                + "tap:second_mic_mcv;tap:tv_user_gift;tap:text=爱心;tap:tv_send;back;tap:second_mic_mcv;tap:tv_user_home");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("home_page_title_name=木木", "item_gift_title_tv=爱心", "item_gift_count_tv=x1")));
        steps("back;tap:vlive_close;tap:tv_leave_room;tap:tab_community;swipe:roll_view_viewpage=left;tap:ll_reply;tap:text=爱心;tap:tv_send");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_coin=30"));
        steps("back;tap:portrait_iv");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("item_gift_title_tv=爱心", "item_gift_count_tv=x4"))); // her seeded 3 and this one
    }
}

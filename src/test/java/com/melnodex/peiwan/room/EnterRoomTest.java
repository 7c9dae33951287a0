/*
 * Entering a room from the live list as a user does it: a locked room asks for its password and
 * refuses a wrong one; with the right one the room loads (every call of its load answered) and
 * shows its header, notice, host, the seats of its type, its background and the join line, which
 * also reaches another member of the room's IM group.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EnterRoomTest extends Launch {
    private static final int[] SEATS = {R.id.first_mic_mcv, R.id.second_mic_mcv, R.id.third_mic_mcv, R.id.four_mic_mcv,
            R.id.five_mic_mcv, R.id.six_mic_mcv, R.id.seven_mic_mcv, R.id.eight_mic_mcv};

    /**
     * How many seats of the room's grid are wholly on the screen.
     */
    static int seatsShown(Activity room) {
        int shown = 0;
        for (int id : SEATS) {
            View seat = room.findViewById(id);
            Rect r = new Rect();
            if (seat != null && seat.isShown() && seat.getGlobalVisibleRect(r) && r.height() == seat.getHeight()) shown++;
        }
        return shown;
    }

    @Test
    public void aLockedRoomAsksItsPasswordThenShowsTheRoomAndTellsTheOthers() throws Exception {
        JSONObject room = server.store.rooms.values().stream().filter(r -> r.getString("title").equals("星星点歌台")).findFirst().get();
        room.put("voice_status", "1");
        room.put("voice_psd", "123456");
        String peer = server.store.addUser(new JSONObject()).getString("id");
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;peer:" + peer + ":/im_api/join_group?group_id=" + room.getString("group_id")
                + ";tap:text=星星点歌台;type:content_input_et=000000");
        ShadowDialog.getLatestDialog().findViewById(R.id.confim_text_tv).performClick();
        settle();
        assertEquals("房间密码错误", latestToast());
        assertEquals(MainActivityNewActivity.class, top().getClass());

        steps("tap:text=星星点歌台;type:content_input_et=123456;tap:confim_text_tv");
        assertEquals(LiveRoomActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("header_name=星星点歌台", "tv_notice_desc=点歌不停",
                "view_individual_live_host_name=星星", "tv_individual_live_look_reward_gift_time=再看5分", "tv_msg_content=进入了房间")));
        assertEquals(4, seatsShown(top()));
        assertNotNull(((ImageView) top().findViewById(R.id.iv_room_bg)).getDrawable());
        List<JSONObject> heard;
        synchronized (server.store) {
            heard = new ArrayList<>(server.store.imInbox.get(peer));
        }
        assertTrue(heard.stream().anyMatch(m -> m.getString("group_id").equals(room.getString("group_id"))
                && m.getString("from").equals(SaveData.getInstance().getId()) && m.getString("data").contains("\"type\":5")));
    }
}

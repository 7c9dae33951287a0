/*
 * Creating a room as a user does it: the seeded certified host signs in with its password,
 * starts a live from the home tab, picks a cover, names the room and creates it; the app then
 * enters the new room as its owner.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;

import java.util.List;

import org.junit.Test;

public class CreateRoomTest extends Launch {

    @Test
    public void aCertifiedHostCreatesARoomAndEntersItAsItsOwner() throws Exception {
        play("tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000006;type:et_password=chen666;tap:tv_login;"
                + "tap:iv_start_live;pick:src/main/res/mipmap/mine_order_new_icon.png;tap:room_icon_info_rl;"
                + "type:room_setting_room_name_et=老陈讲历史;type:room_setting_room_tip_et=三国故事;tap:room_setting_creat_room_ll");
        JSONObject room = server.store.rooms.get(SaveData.getInstance().getId());
        assertEquals("老陈讲历史", room.getString("title"));
        assertTrue(room.getString("voice_avatar"), server.store.files.containsKey(room.getString("voice_avatar").replaceAll(".*/files/", "")));
        assertEquals("1", room.getString("voice_bg"));

        assertEquals(LiveRoomActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("header_name=老陈讲历史", "tv_notice_desc=三国故事",
                "view_individual_live_host_name=老陈", "mic_manger_title_tv=麦序管理", "tv_msg_name=老陈", "tv_msg_content=进入了房间")));
        assertEquals(4, EnterRoomTest.seatsShown(top()));
    }
}

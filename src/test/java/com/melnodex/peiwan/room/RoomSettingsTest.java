/*
 * The room's settings, played from the program's start in 阿杰's room, where the owner (another
 * user's client) made the user an admin: the owner's change reaches the user's room (IM 47); the
 * user saves a title, cover, background and lock from the more menu's room settings; the charm
 * switch zeroes the seats' counts (IM 77); the announcement shows the room's notice. Saving
 * without picking a cover keeps the seeded one.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class RoomSettingsTest extends Launch {

    @Test
    public void peersUpdateAdminSavesSettingsCharmSwitchAndNotice() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;peer:10001:/voice_api/set_admin?voice_uid=10001&to_user_id=10009&set=1;"
                + "tap:text=阿杰弹唱屋;peer:10001:/voice_api/update_room?voice_id=110001&title=阿杰的歌&announcement=今晚唱到十二点"
                + "&voice_type=2&voice_bg=2&is_lock=0");
        assertTrue(shownTexts().toString(), shownTexts().contains("header_name=阿杰的歌"));
        steps("tap:im_viewer_more;tap:text=房间设置;type:room_setting_room_name_et=阿杰新歌屋;pick:src/main/res/mipmap/mine_order_new_icon.png;"
                + "tap:room_icon_info_rl;tap:room_setting_background_ll;tap:rv_background#1;type:room_setting_pwd_et=123456;"
                + "tap:room_setting_lock_iv;tap:right_btn");
        JSONObject room = server.store.rooms.get("10001");
        assertEquals(List.of("阿杰新歌屋", "1", "1", "123456"), List.of(room.getString("title"), room.getString("voice_bg"),
                room.getString("voice_status"), room.getString("voice_psd")));
        assertTrue(server.store.files.containsKey(room.getString("voice_avatar").replaceAll(".*/files/", "")));
        assertTrue(shownTexts().toString(), shownTexts().contains("header_name=阿杰新歌屋"));

        // What the gifts part keeps when the user gets 99 in this room.
        server.store.roomCharm.computeIfAbsent("10001", k -> new HashMap<>()).put("10009", 99L);
        steps("tap:second_mic_mcv;tap:tv_wheat_up");
        TextView count = top().findViewById(R.id.second_mic_mcv).findViewById(R.id.tv_gift_num);
        assertEquals("99", count.getText().toString());
        steps("tap:im_viewer_more;tap:text=魅力值;tap:text=关闭魅力值");
        assertEquals("0", count.getText().toString());

        steps("tap:btn_boolatn");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_gonggao=今晚唱到十二点"));
    }

    @Test
    public void adminSavesWithTheSeededCover() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;peer:10001:/voice_api/set_admin?voice_uid=10001&to_user_id=10009&set=1;"
                + "tap:text=阿杰弹唱屋;tap:im_viewer_more;tap:text=房间设置;type:room_setting_room_name_et=阿杰新歌屋;tap:right_btn");
        assertEquals("阿杰新歌屋", server.store.rooms.get("10001").getString("title"));
        assertEquals(server.getUrl() + "/files/cover/110001.bmp", server.store.rooms.get("10001").getString("voice_avatar"));
    }
}

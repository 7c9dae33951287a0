/*
 * Seat management by a room's owner, played from the program's start: the certified host creates
 * a room, other users (their clients calling the server) come in and take seats; the owner, from
 * the seat menu, bans and unbans chat, makes an admin and a host, takes a user off a seat, puts one
 * out, locks a seat and accepts the application for it from the mic queue, and seats a user from
 * the room's online list. Each action reaches the server and the room's IM group.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RoomManageTest extends Launch {
    private static final String OWNER = "10005";

    private String seat(int id) {
        return ((TextView) top().findViewById(id).findViewById(R.id.name)).getText().toString();
    }

    private static String enter(String uid, int seat) {
        String up = seat > 0 ? "peer:" + uid + ":/voice_api/up_mic?voice_uid=" + OWNER + "&wheat_id=" + seat + ";" : "";
        return "peer:" + uid + ":/voice_api/room_info?voice_uid=" + OWNER + "&type=0;" + up;
    }

    @Test
    public void theOwnerManagesSeatsAndUsers() throws Exception {
        play("tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000006;type:et_password=chen666;tap:tv_login;"
                + "tap:iv_start_live;pick:src/main/res/mipmap/mine_order_new_icon.png;tap:room_icon_info_rl;"
                + "type:room_setting_room_name_et=老陈讲历史;type:room_setting_room_tip_et=三国;tap:room_setting_creat_room_ll;"
                + enter("10001", 2) + enter("10002", 3) + enter("10003", 0)
                + "tap:first_mic_mcv;tap:text=禁言;tap:first_mic_mcv;tap:text=解除禁言;tap:first_mic_mcv;tap:text=禁言;"
                + "tap:first_mic_mcv;tap:text=设为管理员;tap:text=是;tap:second_mic_mcv;tap:text=设为主持;tap:text=是");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_msg_content=阿杰被禁言了",
                "tv_msg_content=阿杰被解除禁言了", "tv_msg_content=阿杰成为了管理员", "tv_msg_content=糖糖成为了主持")));
        JSONObject room = server.store.rooms.get(OWNER);
        assertEquals(Set.of("10001"), server.store.roomShutUp.get(OWNER));
        assertEquals("[\"10001\"][\"10002\"]", room.getString("admins") + room.getString("hosts"));

        steps("tap:second_mic_mcv;tap:text=抱下麦;tap:text=是;tap:first_mic_mcv;tap:text=踢出房间;tap:text=确定");
        assertEquals("", seat(R.id.first_mic_mcv) + seat(R.id.second_mic_mcv));
        assertTrue(server.store.roomKicked.get(OWNER).containsKey("10001"));

        // A locked seat is applied for; the owner accepts from the mic queue, then seats another
        // user from the online list.
        steps("tap:second_mic_mcv;tap:text=锁麦;peer:10003:/voice_api/up_mic?voice_uid=" + OWNER + "&wheat_id=3;"
                + "tap:rl_man;tap:tv_apply_accept;back;tap:third_mic_mcv;tap:text=抱人上麦;tap:text=抱上麦");
        assertEquals("木木糖糖", seat(R.id.second_mic_mcv) + seat(R.id.third_mic_mcv));

        Set<Integer> sent = new HashSet<>();
        for (JSONObject m : server.store.imInbox.get(OWNER)) {
            if (OWNER.equals(m.getString("from")) && "custom".equals(m.getString("elem"))) {
                sent.add(JSON.parseObject(m.getString("data")).getIntValue("type"));
            }
        }
        assertTrue(sent.toString(), sent.containsAll(List.of(4, 64, 61, 63, 62, 57)));
    }
}

/*
 * Binding a relation in a type-6 room: the owner, on the host seat, picks two seated users, a
 * relation for each and a duration; the server tells the room (IM 207), whose result popup shows
 * both users with their relations.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;

import java.util.List;

import org.junit.Test;

public class RoomRelationBindTest extends Launch {
    /** 老陈's type-6 room with 木木 and 星星 on seats 2 and 3, and 老陈 signed in. */
    static final String TYPE_6_ROOM = "peer:10005:/voice_api/create_room?title=老陈讲历史&room_type=6;"
            + "peer:10003:/voice_api/up_mic?voice_uid=10005&wheat_id=2;peer:10004:/voice_api/up_mic?voice_uid=10005&wheat_id=3;"
            + "tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000006;type:et_password=chen666;tap:tv_login;"
            + "tap:text=老陈讲历史;tap:roomer_mic_mcv;";

    @Test
    public void hostBindsTwoSeatedUsers() throws Exception {
        play(TYPE_6_ROOM + "tap:view_kl_bind_user;tap:view_left_user_avatar;tap:view_list#1;tap:view_list_relation_option#1;"
                + "tap:view_right_user_avatar;tap:view_list#2;tap:view_list_relation_option#2;tap:view_list_time_option#1;tap:btn_confirm");
        assertEquals("绑定成功", shownToast);
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_left_bind_user_name=木木", "tv_left_bind_relation_name=闺蜜",
                "tv_right_bind_user_name=星星", "tv_right_bind_relation_name=兄弟", "tv_content_desc=木木 与 星星 绑定了闺蜜/兄弟关系（7天）")));
    }
}

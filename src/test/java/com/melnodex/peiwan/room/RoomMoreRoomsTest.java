/*
 * Moving to another room from a room, played from the program's start: in 阿杰's room (type 1) the
 * more-rooms list shows every open room once however far it is scrolled (paging ends on an empty
 * page), and a row moves the user to that room, into its IM group and out of the old one's, so a
 * peer's message there shows; in that one-host room (type 5) the recommended
 * hosts' list, which leaves out the room the user is in, does the same.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;

import org.junit.Test;

public class RoomMoreRoomsTest extends Launch {

    private int rows() {
        return ((RecyclerView) top().findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void moreRoomsAndRecommendedHostsListPageAndSwitch() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=阿杰弹唱屋;tap:tv_host_recommend;swipe:rv_list=up;swipe:rv_list=up");
        assertTrue(shownTexts().toString(), shownTexts().contains("更多房间"));
        assertEquals(server.store.rooms.size(), rows());
        steps("tap:rv_list#2");
        assertTrue(shownTexts().toString(), shownTexts().contains("header_name=小鹿的深夜电台"));
        String group = "voice_110000";
        assertTrue(server.store.imGroups.get(group).contains("10009"));
        assertFalse(server.store.imGroups.get("voice_110001").contains("10009"));
        steps("peer:10003:/im_api/join_group?group_id=" + group + ";peer:10003:/im_api/send?group_id=" + group
                + "&elem=custom&data={\"type\":0,\"text\":\"换房后\",\"sender\":{\"user_id\":\"10003\"}}");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_msg_content=换房后"));

        steps("tap:tv_host_recommend;swipe:rv_list=up;swipe:rv_list=up");
        assertTrue(shownTexts().toString(), shownTexts().contains("推荐主播"));
        // The one-host rooms but the one the user is in (阿杰's is of type 1).
        assertEquals(server.store.rooms.size() - 2, rows());
        steps("tap:rv_list#1");
        assertTrue(shownTexts().toString(), shownTexts().contains("header_name=糖糖讲故事"));
    }
}

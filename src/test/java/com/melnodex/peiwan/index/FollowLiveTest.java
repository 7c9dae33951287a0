/*
 * The followed page of the home tab: only the rooms of followed hosts, page by page; a tap enters
 * the room, and a room the server refuses shows why and lets the next tap through.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.fragment.IndividualLiveFollowListFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FollowLiveTest extends AppTest {

    @Test
    public void followedRoomsPagedAndEntered() {
        String me = signIn(new JSONObject()).getString("id");
        List<String> followed = new ArrayList<>();
        for (int i = 0; i < 12; i++) followed.add(0, Rooms.open(server, "关注的房间" + i).getString("id"));
        Rooms.open(server, "没关注的房间");
        server.store.follows.put(me, new HashSet<>(followed));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndividualLiveFollowListFragment()).commitNow();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_content_list);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // The newest room closes before the tap: refused, and the next room can be entered.
        list.scrollToPosition(0);
        settle();
        server.store.rooms.remove(followed.get(0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("房间不存在", latestToast());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(followed.get(1), shadowOf(activity).getNextStartedActivity().getStringExtra("VOICE_ROOM_ID"));
    }
}

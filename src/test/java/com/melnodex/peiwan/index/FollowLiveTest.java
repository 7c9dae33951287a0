/*
 * The followed page of the home tab: only the rooms of followed hosts, page by page, and a tap
 * entering the room.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.fragment.IndividualLiveFollowListFragment;
import com.melnodex.peiwan.ui.common.Common;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FollowLiveTest extends AppTest {

    @Test
    public void followedRoomsPaged() {
        String me = signIn(new JSONObject()).getString("id");
        Set<String> followed = new HashSet<>();
        String last = null;
        for (int i = 0; i < 12; i++) {
            last = Rooms.open(server, "关注的房间" + i).getString("id");
            followed.add(last);
        }
        Rooms.open(server, "没关注的房间");
        server.store.follows.put(me, followed);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndividualLiveFollowListFragment()).commitNow();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_content_list);
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(9);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
        list.scrollToPosition(0);
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(last, room.getStringExtra("VOICE_ROOM_ID"));
    }
}

/*
 * The hall page lists the server's voice rooms, the most watched first.
 */
package com.melnodex.peiwan.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.fragment.HomeHallFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * One room gets a watcher through its IM group, and the test expects the hall list to rank that
 * room first.
 */
public class HallPageTest extends AppTest {

    @Test
    public void listsTheRoomsMostWatchedFirst() {
        signIn(new JSONObject());
        List<JSONObject> rooms = new ArrayList<>(server.store.rooms.values());
        // The last stored room is chosen, so finding it in the first row shows the list was
        // ordered by watchers and not by store order.
        JSONObject watched = rooms.get(rooms.size() - 1);
        // Adding member "x" to the room's IM group gives it one watcher, and user_num must show
        // "1".
        server.store.imGroups.computeIfAbsent(watched.getString("group_id"), g -> new HashSet<>()).add("x");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeHallFragment()).commitNow();
        settle();
        RecyclerView list = host.findViewById(R.id.rv_content_list);
        // measure and layout create the child views that the assertions read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The list holds at most one page of ten rooms.
        assertEquals(Math.min(rooms.size(), 10), list.getAdapter().getItemCount());
        assertEquals(watched.getString("title"), ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.user_num)).getText().toString());
    }
}

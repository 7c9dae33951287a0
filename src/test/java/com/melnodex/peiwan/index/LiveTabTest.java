/*
 * The live page of the home tab: the banner opening its page, the rooms on the server, pull to
 * refresh, and the three quick-join buttons entering a random room of their kind.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.fragment.mainindex.IndexLiveFragment;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.stx.xhb.xbanner.XBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveTabTest extends AppTest {

    @Test
    public void bannerRoomsRefreshAndQuickJoin() throws Exception {
        signIn(new JSONObject());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndexLiveFragment()).commitNow();
        settle();

        ViewPager slides = (ViewPager) ((XBanner) activity.findViewById(R.id.home_page_wallpaper)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        slides.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.getUrl() + "/h5/banner_welfare", page.getStringExtra("url"));

        // Newest first, one page of ten.
        RecyclerView rooms = activity.findViewById(R.id.rv_room_list);
        List<JSONObject> all = new ArrayList<>(server.store.rooms.values());
        assertEquals(Math.min(10, all.size()), rooms.getAdapter().getItemCount());
        assertEquals(all.get(all.size() - 1).getString("title"), title(rooms, 0));

        // A host goes live; pulling the list down shows the room first.
        Rooms.open(server, "新开的房间");
        pull(activity.findViewById(R.id.view_refresh));
        settle();
        assertEquals(Math.min(10, all.size() + 1), rooms.getAdapter().getItemCount());
        assertEquals("新开的房间", title(rooms, 0));

        // The seeded themes: 1 chat, 2 music, 3 story.
        assertTrue(owners(1).contains(quickJoin(activity, R.id.view_room_chat)));
        assertTrue(owners(2).contains(quickJoin(activity, R.id.view_room_music)));
        assertTrue(owners(3).contains(quickJoin(activity, R.id.view_room_story)));
    }

    private List<String> owners(int theme) {
        List<String> owners = new ArrayList<>();
        for (JSONObject room : server.store.rooms.values()) {
            if (room.getIntValue("voice_type") == theme) owners.add(room.getString("user_id"));
        }
        return owners;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_live_title)).getText().toString();
    }

    /**
     * Pulls the list down. SwipeRefreshLayout calls its listener when its spinner's view animation
     * ends, which Robolectric does not run, so the listener the fragment set is called here.
     */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /**
     * Taps a quick-join button and answers the owner id of the room it enters. The room screen,
     * not in this build, would let the next entry through; here the test does.
     */
    private String quickJoin(AppCompatActivity activity, int button) {
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
        activity.findViewById(button).performClick();
        settle();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.melnodex.peiwan.ui.live.LiveRoomActivity", room.getComponent().getClassName());
        return room.getStringExtra("VOICE_ROOM_ID");
    }
}

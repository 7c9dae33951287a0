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
import java.util.Arrays;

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

        RecyclerView rooms = activity.findViewById(R.id.rv_room_list);
        assertEquals(5, rooms.getAdapter().getItemCount());
        assertEquals("星星点歌台", title(rooms, 0));

        // A host goes live; pulling the list down shows the room first.
        Rooms.open(server, "新开的房间");
        pull(activity.findViewById(R.id.view_refresh));
        settle();
        assertEquals(6, rooms.getAdapter().getItemCount());
        assertEquals("新开的房间", title(rooms, 0));

        assertEquals("10002", quickJoin(activity, R.id.view_room_story));
        assertTrue(Arrays.asList("10000", "10003").contains(quickJoin(activity, R.id.view_room_chat)));
        assertTrue(Arrays.asList("10001", "10004").contains(quickJoin(activity, R.id.view_room_music)));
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
     * Taps a quick-join button and answers the owner id of the room it enters.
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

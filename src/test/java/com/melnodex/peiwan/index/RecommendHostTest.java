/*
 * The recommended hosts page of the home tab: full-screen host pages from the server, the next
 * page fetched while paging, and the play and stop events of the voice clips; its hosts shown
 * when it is first opened after the mine page.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EventPlayTidePlaySound;
import com.melnodex.peiwan.event.EventPlayTideStopSound;
import com.melnodex.peiwan.fragment.mainindex.IndexRecommendHostFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RecommendHostTest extends Launch {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onPlay(EventPlayTidePlaySound e) {
        events.add(e);
    }

    @Subscribe
    public void onStop(EventPlayTideStopSound e) {
        events.add(e);
    }

    @Test
    public void hostPagesPageAndPlay() {
        String me = signIn(new JSONObject()).getString("id");
        for (int i = 0; i < 40; i++) {
            JSONObject host = new JSONObject();
            host.put("user_nickname", "host" + i);
            host.put("audio_file", "/files/clip" + i + ".wav");
            server.store.addUser(host);
        }
        List<JSONObject> hosts = hosts(me);
        EventBus.getDefault().register(this);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndexRecommendHostFragment()).commitNow();
        settle();
        ViewPager2 pager = activity.findViewById(R.id.view_page);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // The first page shows and selecting its first host asks for the second page at once.
        assertEquals(40, adapter.getItemCount());
        TextView name = pager.findViewById(R.id.tv_host_name);
        assertEquals(hosts.get(0).getString("user_nickname"), name.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EventPlayTidePlaySound first = (EventPlayTidePlaySound) events.get(0);
        assertEquals(0, first.getPosition());
        assertEquals(server.getUrl() + hosts.get(0).getString("audio_file"), first.getAudioUrl());

        pager.setCurrentItem(20, false);
        settle();
        assertEquals(Math.min(60, hosts.size()), adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EventPlayTidePlaySound twentieth = (EventPlayTidePlaySound) events.get(events.size() - 1);
        assertEquals(20, twentieth.getPosition());
        assertEquals(server.getUrl() + hosts.get(20).getString("audio_file"), twentieth.getAudioUrl());

        // The pause button of the page stops the clip.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.iv_sound_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(events.get(events.size() - 1) instanceof EventPlayTideStopSound);
    }

    @Test
    public void hostsShowAfterTheMinePage() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_mine;tap:tab_index;swipe:view_room_chat=right");
        assertTrue(shownTexts().toString(), shownTexts().contains("item_btn_call=和TA语音"));
    }

    /**
     * The users with a voice clip other than me, in the order the server recommends them.
     */
    private List<JSONObject> hosts(String me) {
        List<JSONObject> hosts = new ArrayList<>();
        for (JSONObject u : server.store.users.values()) {
            if (!u.getString("id").equals(me) && u.getString("audio_file") != null && !u.getString("audio_file").isEmpty()) hosts.add(u);
        }
        return hosts;
    }
}

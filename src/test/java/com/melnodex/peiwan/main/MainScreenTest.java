/*
 * The main screen: on start it opens the page asked for, stores the user's certification state
 * from the server, signs in to IM and joins the global group, offers a newer version, enters a
 * pending room and starts the online heartbeat, which beats again every 30 s; back goes to the
 * home screen; its bottom bar switches between the five pages.
 */
package com.melnodex.peiwan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.chat.conversation.ConversationFragment;
import com.melnodex.peiwan.fragment.CommunityNewFragment;
import com.melnodex.peiwan.fragment.IndexTabFragment;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.fragment.HomeHallFragment;
import com.melnodex.peiwan.ui.fragment.MainMineFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTest {

    /**
     * The server's config is saved as init data before the activity is built so that creation
     * reads it; setup runs the activity through to resumed, and settle lets its start-up requests
     * finish.
     */
    private MainActivityNewActivity openMain(Intent start) {
        ConfigModel.saveInitData(server.store.config.toJavaObject(ConfigModel.class));
        MainActivityNewActivity main = Robolectric.buildActivity(MainActivityNewActivity.class, start).setup().get();
        settle();
        return main;
    }

    @Test
    public void theStartRunsItsChecksAndBackGoesHome() {
        // is_auth "1" on the server user is read back below as the saved user_auth_status.
        JSONObject fields = new JSONObject();
        fields.put("is_auth", "1");
        String me = signIn(fields).getString("id");
        // The first room's key is stored under DEFAULT_JOIN_ROOM_ID as the pending room that the
        // main screen should enter.
        String owner = server.store.rooms.keySet().iterator().next();
        SPUtils.getInstance().put("DEFAULT_JOIN_ROOM_ID", owner);
        // A version far above this build's makes the start-up check show its AlertDialog.
        server.store.config.put("android_version", "2099010101");
        // currentItem 4 asks for the fifth page.
        MainActivityNewActivity main = openMain(new Intent().putExtra("currentItem", 4));

        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("1", SaveData.getInstance().getUserInfo().getUser_auth_status());
        assertTrue(server.store.imGroups.get("global_group").contains(me));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));
        // The first started activity carries the pending room's id, and the stored key is reset to
        // "" so the room is entered only once.
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(owner, room.getStringExtra("VOICE_ROOM_ID"));
        assertEquals("", SPUtils.getInstance().getString("DEFAULT_JOIN_ROOM_ID", ""));

        // Back launches an intent in the home category instead of finishing the activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theHeartbeatReachesTheServerAtOnceAndEveryBeat() {
        // me is the backend's own record of the signed-in user, so the heartbeat's writes to
        // online_time show up in it directly.
        JSONObject me = server.store.users.get(signIn(new JSONObject()).getString("id"));
        openMain(new Intent());
        assertTrue(me.getLongValue("online_time") > 0);
        // Removing online_time and then running the clock 30 s ahead shows that a later beat
        // writes the field again.
        me.remove("online_time");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertTrue(me.getLongValue("online_time") > 0);
    }

    @Test
    public void theBottomBarSwitchesBetweenTheFivePages() {
        signIn(new JSONObject());
        MainActivityNewActivity main = openMain(new Intent());
        ViewPager vp = main.findViewById(R.id.vp);
        int[] tabs = {R.id.tab_index, R.id.tab_community, R.id.tab_hall, R.id.tab_msg, R.id.tab_mine};
        Class<?>[] pages = {IndexTabFragment.class, CommunityNewFragment.class, HomeHallFragment.class,
                ConversationFragment.class, MainMineFragment.class};
        // Going from the last tab to the first makes every click change the page; clicking
        // tab_index first would leave page 0 where it already is.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(i, vp.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // Checks the type of the fragment that the pager's adapter gives for position i.
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) vp.getAdapter()).getItem(i)));
        }
    }
}

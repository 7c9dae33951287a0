/*
 * The mine page, hosted as the main screen hosts it: the profile from getUserDataByMe (counts
 * from the stored follows and visits) is shown and saved, the menu follows the user's roles,
 * every entry and header view opens its screen, and an expired session asks to log in again.
 */
package com.melnodex.peiwan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.AnchorUnionDialog;
import com.melnodex.peiwan.ui.BogoVoiceLoginActivity;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.CuckooFollowAndFansActivity;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.ui.MyOrderActivity;
import com.melnodex.peiwan.ui.MyTaskActivity;
import com.melnodex.peiwan.ui.MyWallertActivity;
import com.melnodex.peiwan.ui.ReceivingCenterActivity;
import com.melnodex.peiwan.ui.SettingActivity;
import com.melnodex.peiwan.ui.UserLookHistoryActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.fragment.MainMineFragment;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test signs in with chosen user fields, hosts MainMineFragment alone in a plain activity,
 * and reads the views, SaveData or the next started screen.
 */
public class MineFragmentTest extends AppTest {
    /**
     * showMine replaces this field each time, and every helper reads from the latest host.
     */
    private AppCompatActivity host;

    /**
     * Arguments are flat key/value pairs whose values keep their types. For example, ("is_guild",
     * 1) stores an int, while "is_player" gets the string "1".
     */
    private JSONObject signInWith(Object... keyValues) {
        JSONObject fields = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) fields.put((String) keyValues[i], keyValues[i + 1]);
        // Config is copied through a JSON string into ConfigModel and saved before sign-in, so the
        // fragment reads it when it loads.
        ConfigModel.saveInitData(JSON.parseObject(server.store.config.toJSONString(), ConfigModel.class));
        return signIn(fields);
    }

    private void showMine() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMineFragment()).commitNow();
        settle();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private RecyclerView menu() {
        RecyclerView rv = host.findViewById(R.id.mine_menu_rv);
        // Exact measuring at 1080 by 4000 gives room for every menu row, so getChildAt(i) matches
        // menu position i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private String menuTitles() {
        // Each title is followed by ';', so for example a single settings row gives "设置;".
        StringBuilder titles = new StringBuilder();
        RecyclerView rv = menu();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.append(((TextView) rv.getChildAt(i).findViewById(R.id.menu_title)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void profileIsShownWithStoredCountsAndSaved() {
        String me = signInWith("user_nickname", "小明", "is_player", "1").getString("id");
        String a = server.store.addUser(new JSONObject()).getString("id");
        String b = server.store.addUser(new JSONObject()).getString("id");
        // me follows a, a follows me, and b follows me and a.
        server.store.follows.put(me, new HashSet<>(Arrays.asList(a)));
        server.store.follows.put(a, new HashSet<>(Arrays.asList(me)));
        server.store.follows.put(b, new HashSet<>(Arrays.asList(me, a)));
        server.store.visitors.put(me, new HashSet<>(Arrays.asList(b)));
        showMine();

        assertEquals("小明", text(R.id.ming_name));
        assertEquals("ID" + me, text(R.id.ming_id));
        // Follow count is me's own set, {a}, which gives 1. Fans are the users whose sets contain
        // me, a and b, which gives 2. Visitors are {b}, which gives 1.
        assertEquals("1", text(R.id.count_follow));
        assertEquals("2", text(R.id.count_fans));
        assertEquals("1", text(R.id.count_look_history));
        // is_player "1" makes the accompany level label visible.
        assertEquals(View.VISIBLE, host.findViewById(R.id.accompany_level_label_view).getVisibility());
        // The profile fetched from the server must also be written into SaveData, not only shown.
        assertEquals("小明", SaveData.getInstance().getUserInfo().getUser_nickname());
        assertEquals("1", SaveData.getInstance().getUserInfo().getIs_player());
    }

    @Test
    public void menuFollowsTheUsersRoles() {
        signInWith();
        showMine();
        // With no roles the menu has five entries.
        assertEquals("邀请有奖;我的家族;我的订单;我的认证;设置;", menuTitles());

        // Signing in again with roles and building a new host adds three role entries, for eight
        // in total.
        signInWith("is_player", "1", "is_guild", 1, "is_auth", "1");
        showMine();
        assertEquals("邀请有奖;我的家族;我的订单;接单中心;我的认证;个播中心;主播公会;设置;", menuTitles());
    }

    @Test
    public void everyEntryAndHeaderViewOpensItsScreen() {
        // Every role is set so all eight menu rows exist and their order matches the entries table
        // below.
        String me = signInWith("is_player", "1", "is_guild", 1, "is_auth", "1", "is_talker", "1").getString("id");
        showMine();
        // Each row holds the view id, the expected screen class name and the expected url suffix,
        // or null when no url is checked.
        Object[][] header = {
                {R.id.click_mine, "com.melnodex.peiwan.ui.live.UserHomePagerActivity", null},
                {R.id.ming_name, "com.melnodex.peiwan.ui.live.UserHomePagerActivity", null},
                {R.id.avatar_fram_view, "com.melnodex.peiwan.ui.live.UserHomePagerActivity", null},
                {R.id.click_follow, CuckooFollowAndFansActivity.class.getName(), null},
                {R.id.click_fans, CuckooFollowAndFansActivity.class.getName(), null},
                {R.id.click_look_history, UserLookHistoryActivity.class.getName(), null},
                {R.id.mine_nuble_un_open_rl, WebViewActivity.class.getName(), "/h5/noble"},
                {R.id.mine_nuble_open_rl, WebViewActivity.class.getName(), "/h5/noble"},
                {R.id.mine_my_dress_ll, WebViewActivity.class.getName(), "/h5/dress_up"},
                {R.id.mine_wallet_market_ll, MyWallertActivity.class.getName(), null},
                {R.id.mine_task_ll, MyTaskActivity.class.getName(), null},
                {R.id.mine_level_ll, WebViewActivity.class.getName(), "/h5/anchor_level"},
        };
        // getNextStartedActivity takes intents one at a time, so each check sees only the intent
        // from its own tap.
        for (Object[] tap : header) {
            host.findViewById((Integer) tap[0]).performClick();
            settle();
            check(tap[1], tap[2]);
        }
        // Two views are tapped again to check the extras they pass, since check looks only at
        // class and url.
        host.findViewById(R.id.click_mine).performClick();
        assertEquals(me, shadowOf(host).getNextStartedActivity().getStringExtra("str"));
        settle();
        host.findViewById(R.id.click_fans).performClick();
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("type", -1));
        settle();

        // Entries are listed in menu order. The seventh entry opens no screen but shows a dialog,
        // which is checked after the loop.
        Object[][] entries = {
                {InviteWebViewActivity.class.getName(), "/h5/invited_share"},
                {WebViewActivity.class.getName(), "/h5/family_list"},
                {MyOrderActivity.class.getName(), null},
                {ReceivingCenterActivity.class.getName(), null},
                {CertificationActivity.class.getName(), null},
                {WebViewActivity.class.getName(), "/h5/anchor_center"},
                {null, null},
                {SettingActivity.class.getName(), null},
        };
        for (int i = 0; i < entries.length; i++) {
            // menu() lays the list out again before each tap, since the previous tap may have
            // changed it.
            menu().getChildAt(i).performClick();
            settle();
            check(entries[i][0], entries[i][1]);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof AnchorUnionDialog);
        // The eighth entry, settings, passes the user's is_talker value as isTalker.
        menu().getChildAt(7).performClick();
        assertEquals("1", shadowOf(host).getNextStartedActivity().getStringExtra("isTalker"));
    }

    /**
     * A null screen means the tap must start nothing. Otherwise the class must match and, when a
     * suffix is given, the url must end with it, with the actual url as the failure message.
     */
    private void check(Object screen, Object urlEnd) {
        Intent next = shadowOf(host).getNextStartedActivity();
        if (screen == null) {
            assertEquals(null, next);
            return;
        }
        assertEquals(screen, next.getComponent().getClassName());
        if (urlEnd != null) assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith((String) urlEnd));
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        signInWith();
        // Clearing the tokens makes the stored session unknown to the server, so the profile
        // request on load fails as expired.
        server.store.tokens.clear();
        showMine();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming clears the stored id and opens the login screen.
        assertEquals("", SaveData.getInstance().getId());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BogoVoiceLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * The community tab: its three pages with their titles, and its search button opening the post
 * search; and the gift panel that a post opens, which the screen turning does not break.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.dynamic.fragment.DynamicFragment;
import com.melnodex.peiwan.fragment.CommunityNewFragment;
import com.melnodex.peiwan.fragment.VideoListFragment;
import com.melnodex.peiwan.ui.DynamicSearchActivity;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.ui.fragment.MainHomeFragment;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test signs in with signIn before opening a screen and calls settle() after each step that
 * starts work, so views are read only once that work has finished.
 */
public class CommunityTest extends AppTest {

    @Test
    public void showsItsThreePagesAndTheSearchButtonOpensPostSearch() {
        signIn(new JSONObject());
        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it at once, so
        // getView() is already non-null when the tabs are looked up below.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommunityNewFragment community = new CommunityNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        settle();
        CustomTabLayout tabs = community.getView().findViewById(R.id.tab);
        QMUIViewPager pager = community.getView().findViewById(R.id.roll_view_viewpage);
        // Tab titles and pager pages match by position: tab 0 with MainHomeFragment, tab 1 with
        // DynamicFragment, tab 2 with VideoListFragment.
        assertEquals(3, tabs.getTabCount());
        assertEquals("遇见", title(tabs, 0));
        assertEquals("动态", title(tabs, 1));
        assertEquals("视频", title(tabs, 2));
        FragAdapter pages = (FragAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof MainHomeFragment);
        assertTrue(pages.getItem(1) instanceof DynamicFragment);
        assertTrue(pages.getItem(2) instanceof VideoListFragment);

        community.getView().findViewById(R.id.iv_search).performClick();
        // Robolectric records a started activity instead of launching it, so the search tap is
        // checked through the next recorded intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Every tab at index i must carry a custom view holding R.id.title, or this throws a
     * NullPointerException.
     */
    private static String title(CustomTabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void giftPanelOfAPostListsTheGiftsAndTheBalanceAndSendsTheGift() {
        JSONObject fields = new JSONObject();
        fields.put("coin", "100");
        // The test keeps the server's own record of the signed-in user, so the balance the server
        // changes can be compared with the one on screen.
        JSONObject me = server.store.users.get(signIn(fields).getString("id"));
        Intent open = new Intent().putExtra(RewardDynamicActivity.DYNAMIC_ID, "1")
                .putExtra(RewardDynamicActivity.IS_SHOWGIFT_DIALOG, true);
        ActivityController<RewardDynamicActivity> screen = Robolectric.buildActivity(RewardDynamicActivity.class, open).setup();
        RewardDynamicActivity post = screen.get();
        settle();
        // get() throws if no GiftNormalWhiteView fragment was added, which fails the test when the
        // panel did not open on its own.
        GiftNormalWhiteView panel = (GiftNormalWhiteView) post.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftNormalWhiteView).findFirst().get();
        RecyclerView gifts = panel.getView().findViewById(R.id.rv_gift);
        TextView coin = panel.getView().findViewById(R.id.tv_coin);
        assertEquals(3, gifts.getAdapter().getItemCount());
        assertEquals("100", coin.getText().toString());

        // The list gets a size of 1080 by 1000 and lays out its rows, since without a layout it
        // has no children and getChildAt(1), the second gift, would be null.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1000);
        gifts.getChildAt(1).performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();
        settle();
        assertTrue(me.getIntValue("coin") < 100);
        // The shown balance must equal the server's new value, so the panel has to refresh its
        // coin text from the send result.
        assertEquals(me.getString("coin"), coin.getText().toString());

        // Turned with the panel open, the post opens a new panel in place of the old one.
        screen.recreate();
        settle();
        // Exactly one panel may remain after recreation, neither zero nor the restored one plus a
        // new one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftNormalWhiteView).count());
    }
}

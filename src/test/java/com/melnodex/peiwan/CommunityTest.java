/*
 * The community tab: its three pages with their titles, and its search button opening the post
 * search (the post jobs come in a later issue).
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.dynamic.fragment.DynamicFragment;
import com.melnodex.peiwan.fragment.CommunityNewFragment;
import com.melnodex.peiwan.fragment.VideoListFragment;
import com.melnodex.peiwan.ui.DynamicSearchActivity;
import com.melnodex.peiwan.ui.fragment.MainHomeFragment;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommunityTest extends AppTest {

    @Test
    public void showsItsThreePagesAndTheSearchButtonOpensPostSearch() {
        signIn(new JSONObject());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommunityNewFragment community = new CommunityNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        settle();
        CustomTabLayout tabs = community.getView().findViewById(R.id.tab);
        QMUIViewPager pager = community.getView().findViewById(R.id.roll_view_viewpage);
        assertEquals(3, tabs.getTabCount());
        assertEquals("遇见", title(tabs, 0));
        assertEquals("动态", title(tabs, 1));
        assertEquals("视频", title(tabs, 2));
        FragAdapter pages = (FragAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof MainHomeFragment);
        assertTrue(pages.getItem(1) instanceof DynamicFragment);
        assertTrue(pages.getItem(2) instanceof VideoListFragment);

        community.getView().findViewById(R.id.iv_search).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    private static String title(CustomTabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString();
    }
}

/*
 * A page that nothing in the app opens yet, built from Kotlin: the night-hire page's three tabs,
 * the newest posts and the two categories' posts.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.fragment.NightHireFragment;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UncalledPagesTest extends AppTest {

    @Test
    public void nightHirePageHasItsThreeTabs() {
        signIn(new JSONObject());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NightHireFragment()).commitNow();
        settle();
        CustomTabLayout tabs = host.findViewById(R.id.tab);
        String[] titles = {"最新", "夜招", "夜聘"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
    }
}

/*
 * The community tab: its three pages with their titles, its search button, the post feed listing
 * the server's posts, the post search, the video page and the gift panel of a post.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.api.Api;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.dynamic.fragment.DynamicFragment;
import com.melnodex.peiwan.dynamic.fragment.dynamicchild.DynamicHotFragment;
import com.melnodex.peiwan.fragment.CommunityNewFragment;
import com.melnodex.peiwan.fragment.VideoListFragment;
import com.melnodex.peiwan.ui.DynamicSearchActivity;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.ui.fragment.MainHomeFragment;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CommunityTest extends AppTest {
    private AppCompatActivity host;

    @Before
    public void signInAndHost() {
        signIn(new JSONObject());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    @Test
    public void showsMeetDynamicAndVideoPagesWithTitles() {
        CommunityNewFragment community = show(new CommunityNewFragment());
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
    }

    private static String title(CustomTabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void searchButtonOpensPostSearch() {
        CommunityNewFragment community = show(new CommunityNewFragment());
        community.getView().findViewById(R.id.iv_search).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void feedListsThePostsOfTheServer() {
        DynamicFragment feed = show(new DynamicFragment());
        QMUIViewPager pager = feed.getView().findViewById(R.id.roll_view_viewpage);
        Fragment shown = ((FragAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(shown instanceof DynamicHotFragment);
        RecyclerView list = shown.getView().findViewById(R.id.rv_content_list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        TextView firstText = list.getChildAt(0).findViewById(R.id.item_tv_content);
        assertEquals("新学了一首歌，晚上在房间唱给大家听", firstText.getText().toString());
    }

    @Test
    public void searchKeepsThePostsHoldingTheWords() {
        DynamicSearchActivity search = Robolectric.buildActivity(DynamicSearchActivity.class).setup().get();
        settle();
        RecyclerView list = search.findViewById(R.id.rv_content_list);
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_key_word)).setText("晚霞");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void videoPageListsOnlyVideoPosts() {
        Api.doUploadShortVideo("", "", 1, "", "海边", "", "http://127.0.0.1/v.mp4", "", "", "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
        settle();
        VideoListFragment videos = show(new VideoListFragment());
        RecyclerView list = videos.getView().findViewById(R.id.rv_content_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void giftPanelOfAPostListsTheGiftsAndTheBalanceAndSendsTheGift() {
        JSONObject me = server.store.users.get(SaveData.getInstance().getId());
        me.put("coin", "100");
        Intent open = new Intent().putExtra(RewardDynamicActivity.DYNAMIC_ID, "1")
                .putExtra(RewardDynamicActivity.IS_SHOWGIFT_DIALOG, true);
        RewardDynamicActivity post = Robolectric.buildActivity(RewardDynamicActivity.class, open).setup().get();
        settle();
        GiftNormalWhiteView panel = (GiftNormalWhiteView) post.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftNormalWhiteView).findFirst().get();
        RecyclerView gifts = panel.getView().findViewById(R.id.rv_gift);
        TextView coin = panel.getView().findViewById(R.id.tv_coin);
        assertEquals(3, gifts.getAdapter().getItemCount());
        assertEquals("100", coin.getText().toString());

        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1000);
        gifts.getChildAt(1).performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();
        settle();
        assertTrue(me.getIntValue("coin") < 100);
        assertEquals(me.getString("coin"), coin.getText().toString());
    }
}

/*
 * The event rank list that the ranking web page's link opens (type 1: the wealth ranking, of the
 * gifts given): the top three in the header, the next in the list, and the next page when the
 * list is scrolled to its end.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.ConfigModel;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.ActivityRankListActivity;
import com.melnodex.peiwan.ui.WebViewActivity;

import java.util.List;

import org.junit.Test;

public class RankListTest extends Launch {

    @Test
    public void ranksPageAsTheListScrolls() throws Exception {
        String receiver = server.store.addUser(new JSONObject()).getString("id");
        for (int i = 1; i <= 30; i++) {
            JSONObject fields = new JSONObject();
            fields.put("user_nickname", "榜" + i);
            JSONObject gift = new JSONObject();
            gift.put("uid", server.store.addUser(fields).getString("id"));
            gift.put("to_user_id", receiver);
            gift.put("coin", "100");
            gift.put("num", i);
            server.store.giftsGiven.add(gift);
        }
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit");
        WebViewActivity.openH5Activity(top(), true, "", ConfigModel.getInitData().getApp_h5().getAnchor_ranking());
        steps("wait:0;tap:page=完整榜单");
        assertEquals(ActivityRankListActivity.class, top().getClass());
        assertTrue(shownTexts().containsAll(List.of("active_rank_first_name=榜30", "active_rank_first_total=3000",
                "active_rank_third_name=榜28", "item_active_rank_name=榜27")));
        RecyclerView list = top().findViewById(R.id.ranking_recyclerview);
        assertTrue(list.getAdapter().getItemCount() < 20);
        steps("swipe:ranking_recyclerview=up;swipe:ranking_recyclerview=up;swipe:ranking_recyclerview=up");
        // The thirty and the three seeded givers, ten a page, less the three in the header.
        assertEquals(30 + 3 - 3, list.getAdapter().getItemCount());
    }
}

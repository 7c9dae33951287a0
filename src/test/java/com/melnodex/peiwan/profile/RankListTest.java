/*
 * The event rank list as the web page's JumpRanking link opens it (rankType "pretty": the charm
 * ranking): the top three in the header, the next in the list, and the next page when the list is
 * scrolled to its end.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.ActivityRankListActivity;

import java.util.List;

import org.junit.Test;

public class RankListTest extends Launch {

    @Test
    public void ranksPageAsTheListScrolls() throws Exception {
        String giver = server.store.addUser(new JSONObject()).getString("id");
        for (int i = 1; i <= 30; i++) {
            JSONObject fields = new JSONObject();
            fields.put("user_nickname", "榜" + i);
            JSONObject gift = new JSONObject();
            gift.put("uid", giver);
            gift.put("to_user_id", server.store.addUser(fields).getString("id"));
            gift.put("coin", "100");
            gift.put("num", i);
            server.store.giftsGiven.add(gift);
        }
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit");
        top().startActivity(new Intent(top(), ActivityRankListActivity.class)
                .putExtra(ActivityRankListActivity.PARAM_RANK_TYPE, "pretty").putExtra(ActivityRankListActivity.PARAM_ACTIVE_ID, "1"));
        steps("wait:10");
        assertTrue(shownTexts().containsAll(List.of("active_rank_first_name=榜30", "active_rank_first_total=3000",
                "active_rank_third_name=榜28", "item_active_rank_name=榜27")));
        RecyclerView list = top().findViewById(R.id.ranking_recyclerview);
        assertTrue(list.getAdapter().getItemCount() < 20);
        steps("swipe:ranking_recyclerview=up;swipe:ranking_recyclerview=up;swipe:ranking_recyclerview=up");
        // The thirty and the two seeded receivers, ten a page, less the three in the header.
        assertEquals(30 + 2 - 3, list.getAdapter().getItemCount());
    }
}

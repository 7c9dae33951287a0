/*
 * The event rank list, reached as a user reaches it: the live tab's banner opens the event page,
 * whose wealth-rank link opens the list (the gifts given, seeded for two pages): the top three in
 * the header, the next in the list, and the next page when the list is scrolled to its end.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.ActivityRankListActivity;

import java.util.List;

import org.junit.Test;

public class RankListTest extends Launch {

    @Test
    public void ranksPageAsTheListScrolls() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:home_page_wallpaper;tap:page=财富榜");
        assertEquals(ActivityRankListActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("active_rank_first_name=小米", "active_rank_first_total=105",
                "active_rank_third_name=阿宝", "item_active_rank_name=豆豆")));
        steps("swipe:ranking_recyclerview=up");
        // Thirteen seeded givers, ten a page, less the three in the header.
        assertEquals(13 - 3, ((RecyclerView) top().findViewById(R.id.ranking_recyclerview)).getAdapter().getItemCount());
        assertTrue(shownTexts().contains("item_active_rank_name=星星"));
    }
}

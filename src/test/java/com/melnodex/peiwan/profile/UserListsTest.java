/*
 * The lists of users, as a new user reaches them: the blacklist (filled from a user page's share
 * sheet, whose blacklisted user's messages stop coming, and emptied from the settings' list), and
 * the follows, fans and visitors that the mine page's counts open.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.BlackListActivity;
import com.melnodex.peiwan.ui.CuckooFollowAndFansActivity;
import com.melnodex.peiwan.ui.UserLookHistoryActivity;
import com.melnodex.peiwan.ui.live.UserHomePagerActivity;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class UserListsTest extends Launch {

    @Test
    public void blacklistFromTheUserPageAndOffFromTheList() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;tap:text=小鹿;tap:ll_share_with_ll;tap:text=拉黑");
        assertEquals("已拉黑", shownToast);
        // Reopening the share sheet shows the entry flipped to its undo label, so the page kept
        // the blacklist state.
        steps("tap:ll_share_with_ll");
        assertTrue(shownTexts().contains("share_black=取消拉黑"));
        // A text sent as 10000 must not create a conversation with 小鹿 in the message tab. Passing
        // the shown texts as the message prints them if the check fails.
        steps("back;peer:10000:/im_api/send?receiver=10009&elem=text&data=在吗;back;tap:tab_msg");
        assertFalse(shownTexts().toString(), shownTexts().contains("tv_title=小鹿"));

        steps("tap:tab_mine;tap:text=设置;tap:sett_black");
        assertEquals(BlackListActivity.class, top().getClass());
        assertTrue(shownTexts().contains("name=小鹿"));
        // Tapping the row's button takes 小鹿 off the list on screen, and the next checks confirm
        // the server side.
        steps("tap:aboutandfans_loveme");
        assertFalse(shownTexts().contains("name=小鹿"));
        // Set.of() matches only an existing empty set, so a missing entry (null) for 10009 fails
        // too. Both the IM blacklist and the user blacklist must be emptied.
        assertEquals(Set.of(), server.store.imBlacks.get("10009"));
        assertEquals(Set.of(), server.store.blacks.get("10009"));
    }

    @Test
    public void followsFansAndVisitorsAreListed() throws Exception {
        // After the user follows 小鹿, peer 10003 follows the user and peer 10001 opens the user's
        // home page, which gives one fan and one visitor to list.
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;tap:text=小鹿;tap:follow_view;back;"
                + "peer:10003:/user_api/follow?to_user_id=10009;peer:10001:/user_api/home_page_info?to_user_id=10009;"
                + "tap:tab_mine;tap:click_follow");
        // The type extra is 0 for follows and 1 for fans, and the -1 default fails the check if
        // the extra is missing.
        assertEquals(0, top().getIntent().getIntExtra("type", -1));
        assertTrue(shownTexts().contains("name=小鹿"));
        steps("tap:user_list#1");
        assertEquals(UserHomePagerActivity.class, top().getClass());
        assertTrue(shownTexts().contains("tv_user_name=小鹿"));
        steps("back;back;tap:click_fans");
        // Class and type are compared as one list, so a failure shows both values.
        assertEquals(List.of(CuckooFollowAndFansActivity.class, 1), List.of(top().getClass(), top().getIntent().getIntExtra("type", -1)));
        assertTrue(shownTexts().contains("name=木木"));
        steps("back;tap:click_look_history");
        assertEquals(UserLookHistoryActivity.class, top().getClass());
        // 阿杰 is 10001, the peer who opened the user's page above.
        assertTrue(shownTexts().contains("name=阿杰"));
    }
}

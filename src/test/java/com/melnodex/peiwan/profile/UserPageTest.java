/*
 * A user's page as a new user reaches it: the gift wall, follow, the voice intro playing to its
 * end, the skills tab opening a skill, the close-friends tab with the bound friend's days left,
 * the posts tab's close-friend notice, and on one's own page the chat refused and the invite.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.peiwan.activity.AccompanySkillDetailActivity;
import com.melnodex.peiwan.ui.CuckooFollowAndFansActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class UserPageTest extends Launch {

    @Test
    public void userPageShowsGiftsSkillsFriendsAndGatedPosts() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;tap:text=小鹿;tap:follow_view");
        assertTrue(shownTexts().containsAll(List.of("item_gift_title_tv=玫瑰", "item_gift_count_tv=x9", "follow_view=已关注")));
        // The one-second clip plays, then stops by itself.
        View voice = top().findViewById(R.id.home_page_head_voice_csv);
        voice.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(voice.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(voice.isSelected());

        steps("tap:text=技能;tap:recommend_recycler#1");
        assertEquals(AccompanySkillDetailActivity.class, top().getClass());
        assertTrue(shownTexts().contains("skill_name_tv=王者荣耀"));
        steps("back;tap:text=挚友;wait:10");
        assertTrue(shownTexts().containsAll(List.of("tv_to_user_name=星星", "tv_left_bind_user_name=剩余12天", "item_friend_name=糖糖")));

        steps("back;tap:text=晚风");
        assertTrue(shownTexts().contains("permission_hint=仅TA的2级挚友可查看，"));

        steps("back;tap:tab_mine;tap:ming_name");
        assertTrue("one's own page shows one online", shownTexts().contains("user_online_state=在线"));
        top().findViewById(R.id.ll_chat_with_ll).performClick();
        assertEquals("不能和自己聊天!", latestToast());
        steps("tap:text=挚友;tap:view_invite_bind");
        assertEquals(CuckooFollowAndFansActivity.class, top().getClass());
    }
}

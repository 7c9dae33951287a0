/*
 * Jobs played as a user plays them with the start command: log-out from the settings row, the
 * complete-profile screen's nickname, a chat that the messages page then lists under the peer's
 * nickname, a tap on a feed card's text and a comment sent from the post's like tab, which shows
 * under its comments, and the update dialog that the main screen opens from
 * the server's answer, which takes the taps until it is closed; then the community tab's shown
 * search and third video cover (below the screen), the invite web page's texts and the mine
 * page's follow count, whose list shows its title (a tap on a view that takes none reaches the one
 * holding it); a post search that finds an older post.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnodex.peiwan.ui.BogoVoiceLoginActivity;
import com.melnodex.peiwan.ui.CuckooFollowAndFansActivity;
import com.melnodex.peiwan.ui.DynamicSearchActivity;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.ui.SettingActivity;
import com.melnodex.peiwan.ui.live.UnFollowUserChatActivity;

import java.util.List;

import org.junit.Test;

public class LaunchJobsTest extends Launch {
    private static final String SIGN_IN = "tap:view_check_agree;tap:click_qq;";

    @Test
    public void logOutFromSettingsAsksAndStaysOut() throws Exception {
        play(SIGN_IN + "tap:tv_submit;tap:tab_mine;tap:mine_menu_rv#5;tap:text=退出登录;tap:tv_cancel");
        assertEquals(SettingActivity.class, top().getClass());
        steps("tap:text=退出登录;tap:tv_confirm;wait:3000");
        assertEquals(BogoVoiceLoginActivity.class, top().getClass());
        steps("restart");
        assertEquals(BogoVoiceLoginActivity.class, top().getClass());
    }

    @Test
    public void completedProfileKeepsTheTypedNickname() throws Exception {
        play(SIGN_IN + "type:et_nickname=Alice;tap:tv_submit;tap:tab_mine");
        assertTrue(shownTexts().toString(), shownTexts().contains("ming_name=Alice"));
    }

    @Test
    public void chatShowsOnTheMessagesPageUnderThePeersNickname() throws Exception {
        play(SIGN_IN + "tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;tap:item_iv_avatar;tap:ll_chat_with_ll");
        assertEquals(UnFollowUserChatActivity.class, top().getClass());
        String peer = shownTexts().stream().filter(s -> s.startsWith("tv_user_name=")).findFirst().get().substring(13);
        steps("type:chat_input_et=hello;tap:chat_send_tv;back;back;tap:tab_msg");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_title=" + peer));
        assertTrue(shownTexts().contains("tv_last_msg=hello"));
    }

    @Test
    public void tapOnAPostsTextOpensThePost() throws Exception {
        play(SIGN_IN + "tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;tap:text=今天的晚霞好美，有人一起看吗？");
        assertEquals(RewardDynamicActivity.class, top().getClass());
    }

    @Test
    public void aCommentSentFromTheLikeTabShowsUnderTheComments() throws Exception {
        play(SIGN_IN + "tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;tap:text=今天的晚霞好美，有人一起看吗？;"
                + "tap:tv_goods_num;type:et_input=Nice view;send:et_input");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_evaluate_num=评论 1", "item_tv_content=Nice view")));
    }

    @Test
    public void updateDialogTakesTheTapsUntilItClosesThenTheShownViewsTakeThem() throws Exception {
        server.store.config.put("android_version", "2099010101");
        play(SIGN_IN + "tap:tv_submit");
        try {
            steps("tap:tab_community");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("no shown view tab_community on MainActivityNewActivity", e.getMessage());
        }
        steps("tap:text=取消;tap:tab_community;tap:iv_search");
        assertEquals(DynamicSearchActivity.class, top().getClass());
        // The third cover, below the screen, takes the tap to the view that holds it.
        steps("back;tap:text=视频;tap:videoplayer_iv#3");
        assertTrue(top().getIntent().getStringExtra("VIDEO_URL").endsWith("/files/short/3.mp4"));
        steps("back;tap:tab_mine;tap:text=邀请有奖");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("page=邀请码 10009", "page=更多分享")));
        steps("back;tap:count_follow");
        assertEquals(CuckooFollowAndFansActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().contains("我的关注"));
    }

    @Test
    public void postSearchFindsAnOlderPost() throws Exception {
        String posts = "peer:10003:/dynamic_api/push?msg_content=翻出一张旧照片;";
        for (int i = 1; i <= 11; i++) posts += "peer:10003:/dynamic_api/push?msg_content=第" + i + "条;";
        play(posts + SIGN_IN + "tap:tv_submit;tap:tab_community;tap:iv_search;type:et_key_word=旧照片;tap:tv_search");
        assertTrue(shownTexts().toString(), shownTexts().contains("item_tv_content=翻出一张旧照片"));
    }
}

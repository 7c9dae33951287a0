/*
 * The chat list with players, from the messages page: of two users who wrote, only the player's
 * conversation is kept, and a tap opens the chat with them.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.AccompanyMsgActivity;
import com.melnodex.peiwan.ui.live.UnFollowUserChatActivity;

import org.junit.Test;

public class ChatListTest extends Launch {

    @Test
    public void keepsThePlayersConversationsAndOpensTheChat() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit");
        String me = server.store.users.values().stream().reduce((a, b) -> b).get().getString("id");
        steps("peer:" + id("小鹿") + ":/im_api/send?elem=text&data=在吗&receiver=" + me
                + ";peer:" + id("晚风") + ":/im_api/send?elem=text&data=你好&receiver=" + me + ";tap:tab_msg;tap:accompany_msg_tv");
        assertEquals(AccompanyMsgActivity.class, top().getClass());
        assertTrue(shownTexts().contains("tv_last_msg=在吗"));
        assertFalse(shownTexts().contains("tv_last_msg=你好"));
        steps("tap:conversation_list#1");
        assertEquals(UnFollowUserChatActivity.class, top().getClass());
        assertTrue(shownTexts().contains("tv_user_name=小鹿"));
    }

    /**
     * The id of the first user with this nickname (小鹿 the host is a player, 晚风 is not).
     */
    private String id(String nickname) {
        return server.store.users.values().stream().filter(u -> u.getString("user_nickname").equals(nickname)).findFirst().get().getString("id");
    }
}

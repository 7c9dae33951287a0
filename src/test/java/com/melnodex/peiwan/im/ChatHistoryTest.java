/*
 * A chat opened from the messages tab shows the conversation's earlier messages, oldest first,
 * refuses an empty line and leaves the conversation read.
 */
package com.melnodex.peiwan.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.live.UnFollowUserChatActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Has two earlier messages sent to user 10009, opens that chat from the messages tab and taps send
 * with nothing typed, then goes back to check that the list shows no unread count.
 */
public class ChatHistoryTest extends Launch {

    @Test
    public void chatShowsItsHistoryAndIsRead() throws Exception {
        // Each peer step has user 10003 send one text to 10009 through the backend, in this order,
        // before the app opens the first conversation (#1) and taps send with the input still
        // empty.
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;peer:10003:/im_api/send?receiver=10009&elem=text&data=你好呀;"
                + "peer:10003:/im_api/send?receiver=10009&elem=text&data=在吗;tap:tab_msg;tap:conversation_list#1;tap:chat_send_tv");
        assertEquals(UnFollowUserChatActivity.class, top().getClass());
        List<String> lines = shownTexts().stream().filter(t -> t.startsWith("chat_message_tv=")).collect(Collectors.toList());
        // Only the chat_message_tv entries are kept, and comparing them as an ordered list shows
        // the history comes out oldest first.
        assertEquals(List.of("chat_message_tv=你好呀", "chat_message_tv=在吗"), lines);
        // This toast comes from tapping send on the empty input.
        assertEquals("请输入内容", shownToast);
        steps("back");
        // After going back, no tv_unread text may remain, and the failure message lists every
        // shown text.
        assertFalse(shownTexts().toString(), shownTexts().stream().anyMatch(t -> t.startsWith("tv_unread=")));
    }
}

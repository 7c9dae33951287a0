/*
 * The voice room's chat, played from the app's start as a user plays it, with other users'
 * clients acting through the server: text and an @ mention that show in the room's chat list and
 * reach a peer in the room's IM group (the input closing when the room is turned), and a peer's
 * line that shows in the app; an emoji over the sender's seat (one per 5 s) and the dice game's
 * random result; the toast for a user whom the owner banned from the chat.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.modle.VoiceBean;
import com.melnodex.peiwan.ui.live.micview.MicChildView;
import com.melnodex.peiwan.widget.LiveEmojiView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RoomChatTest extends Launch {
    private static final String ENTER = "tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台";

    @Test
    public void textAndMentionShowInTheChatAndReachAPeer() throws Exception {
        play(ENTER);
        String peer = uid("木木");
        steps(post(peer, "{\"type\":0,\"text\":\"hi there\",\"sender\":{\"user_id\":\"" + peer + "\",\"user_nickname\":\"木木\"}}")
                + ";tap:tv_send_msg;type:et_msg_input=hello everyone;tap:tv_msg_send"
                + ";hold:text=木木;type:et_msg_input=@木木 welcome;tap:tv_msg_send");
        List<String> texts = shownTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("tv_msg_name=木木", "tv_msg_content=hi there",
                "tv_msg_content=hello everyone", "tv_msg_content=@木木 welcome")));
        List<String> got = new ArrayList<>();
        for (JSONObject m : server.store.imInbox.get(peer)) {
            JSONObject msg = JSON.parseObject(m.getString("data"));
            if (m.getString("from").equals(SaveData.getInstance().getId())) got.add(msg.getString("type") + msg.getString("at_uid"));
        }
        assertTrue(got.toString(), got.contains("0null") && got.contains("70" + peer));

        // Turned with the input open, the room comes back without it.
        steps("tap:tv_send_msg");
        top().recreate();
        steps("wait:100");
        assertFalse(shownTexts().toString(), shownTexts().contains("tv_msg_send=发送"));
    }

    @Test
    public void emojiShowsOverTheSendersSeatAndDiceShowsItsValue() throws Exception {
        play(ENTER);
        String me = SaveData.getInstance().getId();
        steps("peer:" + room().getUser_id() + ":/voice_api/agree_mic?voice_uid=" + room().getUser_id() + "&wheat_id=2&to_user_id=" + me
                + "&type=1;tap:click_emoj;tap:rv_face#3");
        List<LiveEmojiView> shown = emojis(top().getWindow().getDecorView(), new ArrayList<>());
        assertEquals(1, shown.size());
        View seat = shown.get(0);
        while (!(seat instanceof MicChildView)) seat = (View) seat.getParent();
        assertEquals(SaveData.getInstance().getUserInfo().getUser_nickname(), ((TextView) seat.findViewById(R.id.name)).getText().toString());
        steps("tap:click_emoj;tap:rv_face#4");
        assertEquals(top().getString(R.string.semd_to_far), shownToast);
        steps("tap:rv_face#2");
        List<String> texts = shownTexts();
        assertTrue(texts.toString(), texts.get(texts.size() - 1).matches("tv_msg_content=掷骰子：[1-6] 点"));
    }

    @Test
    public void aUserBannedFromTheChatGetsTheToast() throws Exception {
        play(ENTER);
        String owner = room().getUser_id();
        String me = SaveData.getInstance().getId();
        String nickname = SaveData.getInstance().getUserInfo().getUser_nickname();
        steps("peer:" + owner + ":/voice_api/cant_speak?voice_uid=" + owner + "&to_user_id=" + me + "&type=1;"
                + post(owner, "{\"type\":4,\"is_kick_out\":1,\"user\":{\"id\":\"" + me + "\",\"user_nickname\":\"" + nickname
                + "\"},\"sender\":{\"user_id\":\"" + owner + "\",\"user_nickname\":\"星星\"}}") + ";tap:tv_send_msg");
        assertEquals(top().getString(R.string.you_cant_speak), shownToast);
        assertTrue(shownTexts().contains("tv_msg_content=" + nickname + top().getString(R.string.shut_up_user)));
        assertFalse(shownTexts().contains("tv_msg_send=发送"));
    }

    private static VoiceBean room() {
        return LiveInformation.getInstance().getRoomInfo().getVoice();
    }

    private String uid(String nickname) {
        for (JSONObject user : server.store.users.values()) {
            if (nickname.equals(user.getString("user_nickname"))) return user.getString("id");
        }
        throw new AssertionError("no user " + nickname);
    }

    /**
     * The steps of a peer's client joining the room's IM group and posting a room message to it.
     */
    private static String post(String peer, String json) {
        String group = room().getGroup_id();
        return "peer:" + peer + ":/im_api/join_group?group_id=" + group + ";peer:" + peer + ":/im_api/send?group_id=" + group
                + "&elem=custom&data=" + json;
    }

    private static List<LiveEmojiView> emojis(View v, List<LiveEmojiView> out) {
        if (v instanceof LiveEmojiView && v.getVisibility() == View.VISIBLE && ((LiveEmojiView) v).getDrawable() != null) {
            out.add((LiveEmojiView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) emojis(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}

/*
 * The messages page lists the user's IM conversations with the peer's name, the last message and
 * the unread count.
 */
package com.melnodex.peiwan.im;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.chat.conversation.ConversationFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Messages are posted to the backend's IM routes as another client would send them. The user then
 * signs in to IM and the conversation fragment is rendered, so the rows come from the IM state
 * rather than from data injected into the app.
 */
public class ConversationPageTest extends AppTest {

    /**
     * Posts to the backend's /im_api routes as another user's client would.
     */
    private void im(String path, String... params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // Params are flat name/value pairs. For example, ("user_id", other, "nickname", "阿明")
        // becomes user_id=other and nickname=阿明. An odd count reads past the end of the array.
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.getUrl() + "/im_api/" + path).post(body.build()).build();
        // execute is synchronous, so the message is stored before the next line runs. close
        // releases the response, and the response status is not checked.
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void listsTheConversations() throws IOException {
        JSONObject me = signIn(new JSONObject());
        String other = server.store.addUser(new JSONObject()).getString("id");
        // The peer's nickname is set on the IM side, so the title assertion shows the row takes
        // its name from IM profile data.
        im("set_self_info", "user_id", other, "nickname", "阿明", "face_url", "");
        im("send", "user_id", other, "receiver", me.getString("id"), "elem", "text", "data", "在吗");
        // This message has no elem and sends JSON data of type 23. The row must show its text
        // field as the last message, and together with the first message it makes the unread count
        // "2".
        im("send", "user_id", other, "receiver", me.getString("id"), "data", "{\"type\":23,\"text\":\"送你一个礼物\"}");
        // Login happens after both sends, so the conversation and its unread count already exist
        // when the list first loads.
        V2TIMManager.getInstance().login(me.getString("id"), me.getString("user_sig"), null);
        settle();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
        settle();
        RecyclerView list = host.findViewById(R.id.conversation_list);
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // Both messages come from the same peer, so they form one conversation and one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("阿明", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("送你一个礼物", ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
    }
}

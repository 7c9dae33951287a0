/*
 * A room's custom message sent by one member reaches the others as a TIMMsgModel posted in
 * EImOnNewMessages, with the room's group as its conversation; the sender does not get its own
 * message back from IM.
 */
package com.melnodex.peiwan.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.event.EImOnNewMessages;
import com.melnodex.peiwan.modle.custommsg.CustomMsgText;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class RoomMessageTest extends AppTest {
    /**
     * The app's IM client and the backend's /im_api routes both use this group id, so they must
     * match for either side to reach the other.
     */
    private static final String GROUP = "room_group_1";
    /**
     * Filled by onNewMessage for each EImOnNewMessages posted after register(this); the test
     * counts it to prove one delivery and no echo.
     */
    private final List<EImOnNewMessages> received = new ArrayList<>();

    @Subscribe
    public void onNewMessage(EImOnNewMessages event) {
        received.add(event);
    }

    /**
     * Posts to the backend's /im_api routes as another user's client would.
     */
    private void im(String path, String... params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // Params are read as key/value pairs, so ("user_id", "7", "group_id", "g") gives two form
        // fields; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.getUrl() + "/im_api/" + path).post(body.build()).build();
        // The response is closed at once and its status is not checked; only the backend's change
        // to its store matters.
        new OkHttpClient().newCall(request).execute().close();
    }

    /**
     * Runs the main looper while the IM poll goes on, until the condition holds or time is up.
     */
    private boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Idling the main looper lets posted callbacks run, and the 20 ms sleep leaves the poll
        // time; the condition is read once more at the end, so a late success still counts.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void aMemberHearsTheOthersButNotItself() throws Exception {
        JSONObject me = signIn(new JSONObject());
        String other = server.store.addUser(new JSONObject()).getString("id");
        // Login, then listen, then settle, and only then joinGroup, so the listener is in place
        // before any group traffic arrives.
        V2TIMManager.getInstance().login(me.getString("id"), me.getString("user_sig"), null);
        MainIMHelp.listen();
        settle();
        V2TIMManager.getInstance().joinGroup(GROUP, "", null);
        im("join_group", "user_id", other, "group_id", GROUP);
        settle();
        // Registered only after setup, so received counts just the messages sent below.
        EventBus.getDefault().register(this);

        im("send", "user_id", other, "receiver", "", "group_id", GROUP, "elem", "custom",
                "data", "{\"type\":0,\"text\":\"大家好\",\"sender\":{\"user_id\":\"" + other + "\"}}");
        assertTrue(await(() -> received.size() == 1, 5000));
        assertEquals(GROUP, received.get(0).msg.getConversationPeer());
        CustomMsgText text = received.get(0).msg.getCustomMsgText();
        assertEquals("大家好", text.getText());
        assertEquals(other, text.getSender().getUser_id());

        // The app's own custom text to GROUP, whose delivery is checked through the other user's
        // inbox.
        CustomMsgText mine = new CustomMsgText();
        mine.setText("你好");
        MainIMHelp.sendIM(mine, GROUP);
        settle();
        // The backend's inbox is read under a lock on server.store; getOrDefault covers an inbox
        // that does not exist yet.
        assertTrue(await(() -> {
            synchronized (server.store) {
                return server.store.imInbox.getOrDefault(other, new ArrayList<>()).stream()
                        .anyMatch(m -> m.getString("data").contains("你好"));
            }
        }, 5000));
        // The extra second and settle give an echo of the app's own message time to arrive; a
        // count still at 1 shows none came.
        Thread.sleep(1000);
        settle();
        assertEquals(1, received.size());
    }
}

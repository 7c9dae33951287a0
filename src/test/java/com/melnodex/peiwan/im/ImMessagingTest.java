/*
 * The IM stand-in: a one-to-one custom message from another user reaches the registered listener,
 * and a group message reaches the group's other members but never comes back to its sender.
 */
package com.melnodex.peiwan.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ImMessagingTest extends AppTest {
    private final List<String> got = new ArrayList<>();

    private String signInToIm() {
        JSONObject me = signIn(new JSONObject());
        V2TIMManager.getInstance().login(me.getString("id"), me.getString("user_sig"), null);
        settle();
        V2TIMManager.getInstance().joinGroup("g1", "", null);
        settle();
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                got.add("c2c " + sender.getUserID() + " " + new String(customData));
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                got.add(groupID + " " + sender.getUserID() + " " + new String(customData));
            }
        });
        return me.getString("id");
    }

    @Test
    public void othersMessagesReachTheListenerAndOwnGroupMessagesDoNotComeBack() {
        String me = signInToIm();
        String other = server.store.addUser(new JSONObject()).getString("id");
        ImCalls.data(server, "join_group", "user_id", other, "group_id", "g1");
        V2TIMManager.getInstance().sendGroupCustomMessage("{\"type\":0}".getBytes(), "g1", 0, null);
        settle();
        ImCalls.data(server, "send", "user_id", other, "receiver", me, "data", "{\"type\":209}");
        ImCalls.data(server, "send", "user_id", other, "group_id", "g1", "data", "{\"type\":5}");

        waitFor(2);
        assertEquals(List.of("c2c " + other + " {\"type\":209}", "g1 " + other + " {\"type\":5}"), got);
        String othersPoll = ImCalls.data(server, "poll", "user_id", other, "since", "0").getJSONArray("list").toJSONString();
        assertTrue(othersPoll, othersPoll.contains("{\\\"type\\\":0}"));
    }

    /**
     * Runs the main looper until the listener got n messages, then a while longer so that any
     * further message would show.
     */
    private void waitFor(int n) {
        long end = System.currentTimeMillis() + 3000;
        while (got.size() < n && System.currentTimeMillis() < end) settle();
        long more = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < more) settle();
    }
}

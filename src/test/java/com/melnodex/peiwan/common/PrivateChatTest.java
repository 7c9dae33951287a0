/*
 * The private chat screen's chat panel: text typed and sent goes to the other user through IM and
 * shows in the list on the right, and what that user sends back shows below it on the left.
 */
package com.melnodex.peiwan.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixnenor.common.bean.PrivateChatUserInfo;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.live.UnFollowUserChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PrivateChatTest extends AppTest {

    private static TextView line(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i).findViewById(R.id.chat_message_tv);
    }

    private static int side(TextView line) {
        return Gravity.getAbsoluteGravity(line.getGravity(), View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void sentTextReachesTheUserAndTheirReplyShows() throws Exception {
        JSONObject me = signIn(new JSONObject());
        JSONObject fields = new JSONObject();
        fields.put("user_nickname", "小红");
        JSONObject other = server.store.addUser(fields);
        V2TIMManager.getInstance().login(me.getString("id"), me.getString("user_sig"), null);
        settle();
        PrivateChatUserInfo info = new PrivateChatUserInfo();
        info.setId(other.getString("id"));
        info.setUser_nickname("小红");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnFollowUserChatActivity.class).putExtra("chatInfo", info);
        UnFollowUserChatActivity chat = Robolectric.buildActivity(UnFollowUserChatActivity.class, intent).setup().get();

        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("你好");
        chat.findViewById(R.id.chat_send_tv).performClick();
        settle();
        RecyclerView list = chat.findViewById(R.id.chat_message_list);
        assertEquals("你好", line(list, 0).getText().toString());
        assertEquals(Gravity.RIGHT, side(line(list, 0)));
        assertEquals("你好", server.store.imInbox.get(other.getString("id")).get(0).getString("data"));

        new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/im_api/send").post(new FormBody.Builder()
                .add("user_id", other.getString("id")).add("receiver", me.getString("id"))
                .add("elem", "text").add("data", "在吗").add("msg_id", "m1").build()).build()).execute().close();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) settle();
        assertEquals("在吗", line(list, 1).getText().toString());
        assertEquals(Gravity.LEFT, side(line(list, 1)));
    }
}

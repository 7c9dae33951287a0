/*
 * The chat panel of the chat screens: the list of messages of one conversation above an input
 * line with a send button. setChat names the conversation (a user for a private chat, or a
 * group), shows its earlier text messages from the IM SDK's history, oldest first, and marks a
 * private chat read; text is sent through the IM SDK and shown once sent (on the right; an empty
 * line is refused), and text that arrives for the conversation while the panel is attached is
 * added on the left, in a group with the sender's name; a private chat stays read.
 */
package com.melnodex.peiwan.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatView extends LinearLayout {
    /** How many earlier messages a conversation shows. */
    private static final int HISTORY_COUNT = 20;

    /**
     * One line of the list: its text and whether the signed-in user wrote it.
     */
    private static class Line {
        final boolean self;
        final String text;

        Line(boolean self, String text) {
            this.self = self;
            this.text = text;
        }
    }

    private final RecyclerView messageList;
    private final EditText input;
    private final BaseQuickAdapter<Line, BaseViewHolder> adapter;
    private String chatId;
    private boolean isGroup;

    private final V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (!isGroup && sender.getUserID().equals(chatId)) {
                add(new Line(false, text));
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
            }
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (isGroup && groupID.equals(chatId)) add(new Line(false, named(sender.getNickName(), text)));
        }
    };

    private static String named(String name, String text) {
        return TextUtils.isEmpty(name) ? text : name + "：" + text;
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_chat, this);
        messageList = findViewById(R.id.chat_message_list);
        input = findViewById(R.id.chat_input_et);
        adapter = new BaseQuickAdapter<Line, BaseViewHolder>(R.layout.item_chat_message, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Line item) {
                TextView text = helper.getView(R.id.chat_message_tv);
                text.setText(item.text);
                text.setGravity(item.self ? Gravity.END : Gravity.START);
            }
        };
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(adapter);
        findViewById(R.id.chat_send_tv).setOnClickListener(v -> send());
    }

    /**
     * Shows the conversation with the user (or, when isGroup, in the group) of this id.
     */
    public void setChat(String id, boolean isGroup) {
        this.chatId = id;
        this.isGroup = isGroup;
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<Line> lines = new ArrayList<>();
                for (V2TIMMessage m : messages) {
                    if (m.getTextElem() == null) continue;
                    String text = m.getTextElem().getText();
                    lines.add(0, new Line(m.isSelf(), isGroup && !m.isSelf() ? named(m.getNickName(), text) : text));
                }
                adapter.setNewData(lines);
                messageList.scrollToPosition(lines.size() - 1);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }
        };
        if (isGroup) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, HISTORY_COUNT, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, HISTORY_COUNT, null, history);
            V2TIMManager.getMessageManager().markC2CMessageAsRead(id, null);
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (chatId == null) return;
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(R.string.dialogs_msg_empty);
            return;
        }
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                add(new Line(true, text));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }
        };
        if (isGroup) {
            V2TIMManager.getInstance().sendGroupTextMessage(text, chatId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, callback);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, callback);
        }
    }

    private void add(Line line) {
        adapter.getData().add(line);
        adapter.notifyItemInserted(adapter.getData().size() - 1);
        messageList.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
        super.onDetachedFromWindow();
    }
}

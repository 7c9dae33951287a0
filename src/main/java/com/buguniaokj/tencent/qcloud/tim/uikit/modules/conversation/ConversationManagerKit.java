/*
 * Loads the user's IM conversations a page at a time and turns each into a ConversationInfo row:
 * the peer's name (or id) and avatar, the unread count and the last message's text (for a custom
 * message the "text" or "msg_content" of its JSON).
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;

public class ConversationManagerKit {
    /**
     * At most 100 conversations per request; a longer list takes further calls, each starting at
     * the nextSeq the previous page returned.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Built when the class loads, so getInstance never returns null; it holds no state, and each
     * load fills a new provider.
     */
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /**
     * Loads the page that starts at nextSeq (0 for the first).
     */
    public void loadConversation(long nextSeq, ILoadConversationCallback callback) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                ConversationProvider provider = new ConversationProvider();
                for (V2TIMConversation c : result.getConversationList()) {
                    ConversationInfo info = new ConversationInfo();
                    info.setType(c.getType());
                    // Group conversations are keyed by group id and one-to-one ones by the peer's
                    // user id, so a V2TIM_GROUP conversation of group "g1" gets id "g1".
                    info.setId(c.getType() == V2TIMConversation.V2TIM_GROUP ? c.getGroupID() : c.getUserID());
                    info.setTitle(c.getShowName());
                    info.setIconUrl(c.getFaceUrl());
                    info.setUnRead(c.getUnreadCount());
                    V2TIMMessage last = c.getLastMessage();
                    // A conversation without a last message keeps the row's default text and time.
                    if (last != null) {
                        info.setLastMessage(textOf(last));
                        info.setLastMessageTime(last.getTimestamp());
                    }
                    provider.getDataSource().add(info);
                }
                // When isFinished is false, the caller passes the returned nextSeq to the next
                // loadConversation to get the following page.
                callback.onSuccess(provider, result.isFinished(), result.getNextSeq());
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("ConversationManagerKit", code, desc);
            }
        });
    }

    /**
     * A text element wins. Any other message is read as custom JSON, and any RuntimeException
     * while reading or parsing it falls back to the placeholder string.
     */
    private static String textOf(V2TIMMessage msg) {
        if (msg.getTextElem() != null) return msg.getTextElem().getText();
        String text = null;
        try {
            JSONObject json = JSON.parseObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            // "text" is preferred; if it is missing or empty, "msg_content" is used, e.g.
            // {"text":"","msg_content":"hi"} gives "hi".
            text = TextUtils.isEmpty(json.getString("text")) ? json.getString("msg_content") : json.getString("text");
        } catch (RuntimeException e) {
            // not JSON: shown as a message without text
        }
        // If both keys are missing or empty, the row shows the im_custom_message string.
        return TextUtils.isEmpty(text) ? CuckooApplication.getStringStr(R.string.im_custom_message) : text;
    }
}

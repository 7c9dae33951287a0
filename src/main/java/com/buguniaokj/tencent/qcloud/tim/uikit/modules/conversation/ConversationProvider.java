/*
 * The conversations one load gave, as the rows of a conversation list.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }
}

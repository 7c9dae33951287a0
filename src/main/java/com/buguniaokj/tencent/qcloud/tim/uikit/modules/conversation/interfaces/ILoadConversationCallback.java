/*
 * The outcome of loading a page of conversations: the rows, whether it was the last page and where
 * the next starts; or the module, code and text of the failure.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public interface ILoadConversationCallback {
    void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq);

    void onError(String module, int errCode, String errMsg);
}

/*
 * Butter Knife binding for ConversationFragment: the conversation list.
 */
package com.melnodex.peiwan.chat.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * One binder exists per bound fragment and holds it until unbind, which lets the binder clear the
 * fragment's view field later.
 */
public class ConversationFragment_ViewBinding implements Unbinder {
    private ConversationFragment target;

    public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks conversation_list or if that view is
        // not a ConversationListLayout, so a layout mismatch fails at binding time.
        target.mConversationList = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'mConversationList'", ConversationListLayout.class);
    }

    @Override
    public void unbind() {
        ConversationFragment target = this.target;
        // The target is cleared on the first unbind, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field drops the fragment's hold on the list view.
        target.mConversationList = null;
    }
}

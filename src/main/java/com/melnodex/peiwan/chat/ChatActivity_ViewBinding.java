/*
 * Binds the group chat screen's chat panel.
 */
package com.melnodex.peiwan.chat;

import android.view.View;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding so the screen's binding also runs, and later clears, what
 * BaseActivity's binding holds.
 */
public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChatActivity target;

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required, so a layout without chat_view fails at bind rather than at the first use of
        // chatView.
        target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", ChatView.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatView = null;

        // Runs after this class clears its own field; a second unbind throws above before reaching
        // it.
        super.unbind();
    }
}

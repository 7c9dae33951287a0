/*
 * Rows of a conversation list: the peer's avatar, name and last message, the message's time and,
 * when there is any, the unread count.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;

import java.util.List;

public class AccompanyMsgAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public AccompanyMsgAdapter(Context context, List<ConversationInfo> list) {
        // Keeps the given context in the base adapter's mContext field.
        super(R.layout.item_conversation, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        // The last-message time is multiplied by 1000, so it is read as seconds. Unread counts
        // above 99 read "99+" (120 gives "99+", 99 gives "99"). setGone takes whether to show the
        // view, so the badge appears only when there are unread messages.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_last_msg, item.getLastMessage())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getLastMessageTime() * 1000, "MM-dd HH:mm"))
                .setText(R.id.tv_unread, item.getUnRead() > 99 ? "99+" : String.valueOf(item.getUnRead()))
                .setGone(R.id.tv_unread, item.getUnRead() > 0);
        // A null or unloadable icon URL ends on the round placeholder, because the same drawable
        // is also the error image.
        GlideUtils.loadAvatarImgToView(item.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}

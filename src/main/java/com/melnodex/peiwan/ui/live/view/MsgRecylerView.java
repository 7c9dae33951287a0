/*
 * The room's chat list. notifyMsg redraws it from the room data's message list: a row per message
 * with the sender's name above the line (chat text, @mention, join notice, gift, game result,
 * image) or a system/room line under its label. While auto is true (the list is at its newest
 * row) new messages scroll into view; once the user scrolls up auto turns false until the list
 * is back at the bottom or toBottom is called. A tap on a sender's name reports its user id, a
 * long press its id and nickname, to the NameClickListener.
 */
package com.melnodex.peiwan.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.custommsg.CustomAtUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRoomGameMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;

import java.util.ArrayList;
import java.util.List;

public class MsgRecylerView extends RecyclerView {
    /** True while the newest row is in view, so new messages scroll in by themselves. */
    public boolean auto = true;

    private final List<CustomMsg> mList = new ArrayList<>();
    private final MsgAdapter mAdapter = new MsgAdapter();
    private NameClickListener nameClickListener;

    public MsgRecylerView(@NonNull Context context) {
        this(context, null);
    }

    public MsgRecylerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgRecylerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    auto = !canScrollVertically(1);
                } else if (newState == SCROLL_STATE_DRAGGING) {
                    auto = false;
                }
            }
        });
    }

    /**
     * Shows the room data's messages as they are now.
     */
    public void notifyMsg(VoiceRoomData data, Context context) {
        mList.clear();
        if (data != null && data.getMsgList() != null) {
            mList.addAll(data.getMsgList());
        }
        mAdapter.notifyDataSetChanged();
        if (auto) scrollToNewest();
    }

    /**
     * Jumps to the newest message and turns auto-scrolling back on.
     */
    public void toBottom() {
        auto = true;
        scrollToNewest();
    }

    private void scrollToNewest() {
        if (mAdapter.getItemCount() > 0) scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setNameClickListener(NameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    /**
     * The line a message shows under its name.
     */
    private String lineOf(CustomMsg msg) {
        Context c = getContext();
        if (msg instanceof CustomSendGiftMsg) {
            CustomSendGiftMsg gift = (CustomSendGiftMsg) msg;
            return c.getString(R.string.views_msg_gift, gift.getTo_user_name(), gift.getGift_name(), String.valueOf(gift.getNum()));
        }
        if (msg instanceof CustomAtUserMsg) {
            // The sender's text holds the mention as typed; one without it gets it in front.
            CustomAtUserMsg at = (CustomAtUserMsg) msg;
            String mention = "@" + at.getAt_user_nickname();
            String content = at.getMsg_content() == null ? "" : at.getMsg_content();
            return content.startsWith(mention) ? content : mention + " " + content;
        }
        if (msg instanceof CustomRoomGameMsg) {
            CustomRoomGameMsg game = (CustomRoomGameMsg) msg;
            if ("1".equals(game.getGameType())) {
                String[] hands = c.getResources().getStringArray(R.array.views_finger_guess_hands);
                int i = StringUtils.toInt(game.getGameValue()) - 1;
                return c.getString(R.string.views_msg_finger_guess, i >= 0 && i < hands.length ? hands[i] : game.getGameValue());
            }
            return c.getString(R.string.views_msg_dice, game.getGameValue());
        }
        if (msg.getType() == 101 && TextUtils.isEmpty(msg.getText())) {
            return c.getString(R.string.views_msg_image);
        }
        return msg.getText() == null ? "" : msg.getText();
    }

    /**
     * System (41) and room (42) lines carry their label in user and have no sender.
     */
    private static boolean isSystemLine(CustomMsg msg) {
        return msg.getType() == 41 || msg.getType() == 42;
    }

    private class MsgAdapter extends RecyclerView.Adapter<MsgHolder> {
        @NonNull
        @Override
        public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_room_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MsgHolder holder, int position) {
            CustomMsg msg = mList.get(position);
            final UserModel who = isSystemLine(msg) || msg.getSender() == null ? msg.getUser() : msg.getSender();
            String name = who == null ? "" : who.getUser_nickname();
            holder.name.setText(name);
            holder.name.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
            holder.name.setTextColor(isSystemLine(msg) ? 0xFFFFD54F : 0xFF9FD3FF);
            holder.content.setText(lineOf(msg));
            holder.content.setTextColor(isSystemLine(msg) ? 0xFFFFE082 : 0xFFFFFFFF);
            final String uid = who == null || isSystemLine(msg) ? null : who.getUser_id();
            if (TextUtils.isEmpty(uid)) {
                holder.name.setOnClickListener(null);
                holder.name.setOnLongClickListener(null);
                holder.name.setClickable(false);
                holder.name.setLongClickable(false);
                return;
            }
            final String nickname = name;
            holder.name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nameClickListener != null) nameClickListener.onSendNameClickListener(uid);
                }
            });
            holder.name.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (nameClickListener != null) nameClickListener.onNameLongClickListener(uid, nickname);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    private static class MsgHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        MsgHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_msg_name);
            content = itemView.findViewById(R.id.tv_msg_content);
        }
    }

    public interface NameClickListener {
        void onSendNameClickListener(String uid);

        void onNameLongClickListener(String uid, String userName);
    }
}

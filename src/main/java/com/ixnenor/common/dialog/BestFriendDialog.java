/*
 * Explains that a close-friend ("best friend") bond is needed: type 2 to see the user's skills,
 * 3 to see their posts, 4 and 5 for a video or voice call at the given friendship level. The
 * right button leads to becoming friends (2, 3) or sending a gift (4, 5); the left one to the
 * rules. Either button closes the dialog first.
 */
package com.ixnenor.common.dialog;

import android.content.Context;

import com.example.common.R;

public class BestFriendDialog extends YouXinStyleTextDialog {
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onConfimClickListener();

        void onReacMoreClickListener();
    }

    public BestFriendDialog(Context context, int type) {
        this(context, type, "");
    }

    public BestFriendDialog(Context context, int type, String level) {
        super(context);
        String text;
        if (type == 2) {
            text = context.getString(R.string.best_friend_skill);
        } else if (type == 3) {
            text = context.getString(R.string.best_friend_dynamic);
        } else {
            text = context.getString(type == 4 ? R.string.best_friend_video : R.string.best_friend_voice, level);
        }
        setContent(text, context.getString(R.string.best_friend_read_more),
                context.getString(type >= 4 ? R.string.best_friend_send_gift : R.string.best_friend_become));
        super.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                if (selectItemListener != null) selectItemListener.onConfimClickListener();
            }

            @Override
            public void onCancleClickListener() {
                if (selectItemListener != null) selectItemListener.onReacMoreClickListener();
            }
        });
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}

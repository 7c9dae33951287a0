/*
 * The follow button beside a user: reads "+关注" while the signed-in user does not follow them
 * and "已关注" (drawn selected) once they do; setFollow takes the server's follow flag (1 = follows).
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnodex.peiwan.R;

public class UserFollowView extends AppCompatTextView {

    public UserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFollow(0);
    }

    public void setFollow(int follow) {
        setSelected(follow == 1);
        setText(follow == 1 ? R.string.common_followed : R.string.common_follow);
    }
}

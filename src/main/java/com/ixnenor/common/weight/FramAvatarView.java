/*
 * A round avatar with the user's avatar frame (a decoration image) drawn over it. The frame is a
 * third larger than the avatar and centred on it; with no frame only the avatar shows.
 */
package com.ixnenor.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixnenor.common.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FramAvatarView extends FrameLayout {
    private final CircleImageView avatar;
    private final ImageView frame;

    public FramAvatarView(Context context) {
        this(context, null);
    }

    public FramAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new CircleImageView(context);
        addView(avatar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frame = new ImageView(context);
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows avatarUrl at sizeDp and, when frameUrl is set, the frame around it.
     */
    public void setAvatarData(String avatarUrl, String frameUrl, int sizeDp) {
        int size = SizeUtils.dp2px(sizeDp);
        avatar.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        frame.setLayoutParams(new LayoutParams(size * 4 / 3, size * 4 / 3, Gravity.CENTER));
        GlideUtils.loadAvatarImgToView(avatarUrl, avatar);
        frame.setVisibility(TextUtils.isEmpty(frameUrl) ? GONE : VISIBLE);
        GlideUtils.loadNotImgToView(frameUrl, frame);
    }

    /**
     * Rings the avatar with a thin white border.
     */
    public void setBoderColor() {
        avatar.setBorderColor(Color.WHITE);
        avatar.setBorderWidth(SizeUtils.dp2px(2));
    }
}

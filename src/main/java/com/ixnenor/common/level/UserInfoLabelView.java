/*
 * Small rounded label beside a user's name. setDatas("sex", ...) shows the sex sign and the age
 * on blue (1, male) or pink (other) ground; setUserLevelData shows a level's badge image and name,
 * on purple ground for a user level and orange for an accompany (player) level.
 */
package com.ixnenor.common.level;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixnenor.common.utils.GlideUtils;

public class UserInfoLabelView extends LinearLayout {
    private final ImageView icon;
    private final TextView text;

    public UserInfoLabelView(Context context) {
        this(context, null);
    }

    public UserInfoLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(1), SizeUtils.dp2px(5), SizeUtils.dp2px(1));
        icon = new ImageView(context);
        int size = SizeUtils.dp2px(12);
        addView(icon, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(10);
        addView(text);
    }

    public void setDatas(String type, int sex, String age) {
        icon.setVisibility(GONE);
        text.setText((sex == 1 ? "♂ " : "♀ ") + age);
        setGround(sex == 1 ? 0xFF4FA8FF : 0xFFFF6FA8);
    }

    public void setUserLevelData(String type, int sex, String levelName, String levelImg) {
        icon.setVisibility(TextUtils.isEmpty(levelImg) ? GONE : VISIBLE);
        GlideUtils.loadNotImgToView(levelImg, icon);
        text.setText(levelName);
        setGround("accompany".equals(type) ? 0xFFFF9F43 : 0xFF9B7BFF);
    }

    private void setGround(int color) {
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(color);
        ground.setCornerRadius(SizeUtils.dp2px(8));
        setBackground(ground);
    }
}

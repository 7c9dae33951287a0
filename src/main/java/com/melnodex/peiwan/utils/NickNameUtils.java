/*
 * Shows a nickname in the colour the user has (user_name_colors, e.g. "#FF4081"), or in the
 * plain text colour when they have none or it does not parse.
 */
package com.melnodex.peiwan.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnodex.peiwan.R;

public class NickNameUtils {

    public static void setNickNameColor(TextView view, String colors) {
        int color = ContextCompat.getColor(view.getContext(), R.color.black);
        if (!TextUtils.isEmpty(colors)) {
            try {
                color = Color.parseColor(colors.split(",")[0].trim());
            } catch (IllegalArgumentException ignored) {
                // an unknown colour keeps the plain one
            }
        }
        view.setTextColor(color);
    }
}

/*
 * The card with the other user's basic information at the top of a private chat; its children
 * (avatar, name, signature, place) are laid out in the chat screen's layout, and the screen hides
 * the whole card when the user closes it.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UserDefaultInfoView extends LinearLayout {

    public UserDefaultInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * One-line Glide loads for the app's image views: plain pictures with a grey placeholder,
 * avatars with a round placeholder, pictures with no placeholder, resources (gifs too) and
 * pictures with rounded corners. Each load is tied to the view's screen.
 */
package com.ixnenor.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlideUtils {

    public static void loadImgToView(String url, ImageView view) {
        loadImgToView(view.getContext(), url, view);
    }

    /**
     * A round view (a host's avatar) gets the round placeholder, which has a size to draw from.
     */
    public static void loadImgToView(Context context, String url, ImageView view) {
        int holder = view instanceof CircleImageView ? R.drawable.glide_avatar_placeholder : R.drawable.glide_placeholder;
        Glide.with(context).load(url)
                .placeholder(holder)
                .error(holder)
                .into(view);
    }

    public static void loadNotImgToView(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * No animation, so CircleImageView targets can take the image.
     */
    public static void loadAvatarImgToView(String url, ImageView view) {
        Glide.with(view).load(url)
                .placeholder(R.drawable.glide_avatar_placeholder)
                .error(R.drawable.glide_avatar_placeholder)
                .dontAnimate()
                .into(view);
    }

    /**
     * The noble badge: an empty url clears the view instead of leaving an old badge.
     */
    public static void loadNubleToView(String url, ImageView view) {
        Glide.with(view).load(url).dontAnimate().into(view);
    }

    public static void loadResImgToView(int resId, ImageView view) {
        Glide.with(view).load(resId).into(view);
    }

    /**
     * Center-crops the picture and rounds its corners by radiusDp.
     */
    public static void loadRoundToView(String url, ImageView view, int radiusDp) {
        Glide.with(view).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, SizeUtils.dp2px(radiusDp))))
                .placeholder(R.drawable.glide_placeholder)
                .into(view);
    }
}

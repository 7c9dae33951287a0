/*
 * Small view helpers of the room screens: avatars, pictures, the loading tip, sizes, the
 * padding under a translucent status bar and fading a view in or out.
 */
package com.ixnenor.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.common.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class BGViewUtil {
    /**
     * Loads a user's avatar (with the avatar placeholder) into the view.
     */
    public static void loadUserIcon(String url, ImageView view) {
        GlideUtils.loadAvatarImgToView(url, view);
    }

    /**
     * Loads a picture (a URL or a local path) into the view.
     */
    public static void loadImg(String url, ImageView view) {
        GlideUtils.loadImgToView(url, view);
    }

    /**
     * A loading tip; the caller shows and hides it.
     */
    public static QMUITipDialog getLoadTip(Context context) {
        return new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    /**
     * Sets the view's width and height in dp; a negative value keeps the size the view has (a
     * seat's layout, set to -1, -1, keeps wrapping its content).
     */
    public static void setWHSc(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = size(view, width, lp.width);
        lp.height = size(view, height, lp.height);
        view.setLayoutParams(lp);
    }

    private static int size(View view, int value, int kept) {
        if (value < 0) {
            return kept;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }

    /**
     * Moves the view's content below a translucent status bar by adding the bar's height to its
     * top padding (once per view).
     */
    public static void initTransP(View view) {
        if (view == null || view.getTag(R.id.tag_trans_padding) != null) {
            return;
        }
        view.setTag(R.id.tag_trans_padding, Boolean.TRUE);
        int bar = QMUIStatusBarHelper.getStatusbarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + bar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Fades the view in (show) or out; a faded-out view ends up GONE.
     */
    public static void alpha(final View view, final boolean show) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (show) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(200).setListener(null).start();
        } else {
            view.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            }).start();
        }
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

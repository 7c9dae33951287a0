/*
 * Colours the @-mentions in a post's text: each mentioned nickname (with its "@") is shown in the
 * app colour and opens that user's page when tapped (with LinkMovementMethod on the view).
 */
package com.melnodex.peiwan.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import com.melnodex.peiwan.json.AtUserBean;
import com.melnodex.peiwan.ui.common.Common;

import java.util.List;

public class TextColorUtils {

    public SpannableStringBuilder getAtName(List<AtUserBean> atUsers, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        for (AtUserBean user : atUsers) {
            String name = user.getNickName();
            if (name == null || name.length() < 2) continue;
            for (int at = content.indexOf(name); at >= 0; at = content.indexOf(name, at + name.length())) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Common.jumpUserPage(widget.getContext(), user.getUid());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, at, at + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}

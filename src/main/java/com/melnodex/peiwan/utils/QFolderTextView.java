/*
 * A post's text with its @-mentions coloured, folded to a number of lines: past them the text
 * ends in the ellipsis and the unfold label (in the fold colour), and tapping the label shows
 * the whole text. With folding forbidden the whole text always shows. A tap outside a mention or
 * the label goes on to the view that holds the text (a feed card opens its post).
 */
package com.melnodex.peiwan.utils;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnodex.peiwan.json.AtUserBean;

import java.util.ArrayList;
import java.util.List;

public class QFolderTextView extends AppCompatTextView {
    private List<AtUserBean> atUsers = new ArrayList<>();
    private String detail = "";
    private boolean forbidFold = true;
    private int foldLine = 5;
    private String ellipsize = "...";
    private String unfoldText = "";
    private int foldColor;
    private boolean unfolded;

    public QFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setClickable(false);
        setLongClickable(false);
    }

    public void setAtUserInfo(List<AtUserBean> atUsers) {
        this.atUsers = atUsers;
    }

    public void setTextDetail(String detail) {
        this.detail = detail;
        unfolded = false;
        render();
    }

    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
        render();
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        render();
    }

    public void setEllipsize(String ellipsize) {
        this.ellipsize = ellipsize;
        render();
    }

    public void setUnfoldText(String unfoldText) {
        this.unfoldText = unfoldText;
        render();
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;
        render();
    }

    private void render() {
        SpannableStringBuilder full = new TextColorUtils().getAtName(atUsers, detail);
        setText(full);
        if (forbidFold || unfolded) return;
        post(() -> {
            Layout layout = getLayout();
            if (layout == null || layout.getLineCount() <= foldLine || !full.toString().equals(getText().toString())) {
                return;
            }
            int end = Math.max(0, layout.getLineEnd(foldLine - 1) - ellipsize.length() - unfoldText.length());
            SpannableStringBuilder folded = new SpannableStringBuilder(full.subSequence(0, end));
            folded.append(ellipsize);
            int start = folded.length();
            folded.append(unfoldText);
            folded.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    unfolded = true;
                    render();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(foldColor);
                    ds.setUnderlineText(false);
                }
            }, start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(folded);
        });
    }
}

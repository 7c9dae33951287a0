/*
 * The post editor's text box that holds @-mentions: addSpan inserts "@nickname " at the cursor,
 * marked with the mentioned user; getAtNameList gives the mentions still in the text, in order.
 */
package com.melnodex.peiwan.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melnodex.peiwan.json.AtUserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ContactEditText extends AppCompatEditText {

    /**
     * Marks the text of one mention.
     */
    private static class AtSpan {
        final AtUserBean user;

        AtSpan(AtUserBean user) {
            this.user = user;
        }
    }

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSpan(AtUserBean user) {
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        String shown = "@" + user.getNickName() + " ";
        text.insert(start, shown);
        text.setSpan(new AtSpan(user), start, start + shown.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + shown.length());
    }

    /**
     * Mentions whose text is still whole; one the user partly deleted no longer counts.
     */
    public List<AtUserBean> getAtNameList() {
        Editable text = getText();
        AtSpan[] spans = text.getSpans(0, text.length(), AtSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        List<AtUserBean> list = new ArrayList<>();
        for (AtSpan span : spans) {
            String now = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            if (now.equals("@" + span.user.getNickName())) list.add(span.user);
        }
        return list;
    }
}

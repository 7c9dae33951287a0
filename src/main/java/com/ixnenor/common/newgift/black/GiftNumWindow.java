/*
 * Pop-up list above the gift panel's count button: the counts a gift can be sent in. On the bag
 * tab it also offers "all", reported as an empty count (the panel then sends every one the bag
 * holds). The chosen count goes to the SelectItemListener and the window closes.
 */
package com.ixnenor.common.newgift.black;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.common.R;

public class GiftNumWindow extends PopupWindow {

    private static final String[] COUNTS = {"1314", "520", "188", "99", "66", "10", "1"};

    public interface SelectItemListener {
        void onGiftSelectListener(String giftNum);

        void onDissmissListener();
    }

    private final Context context;
    private SelectItemListener selectItemListener;

    public GiftNumWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (selectItemListener != null) {
                selectItemListener.onDissmissListener();
            }
        });
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Fills the list (with "all" first on the bag tab) and shows window just above anchor.
     */
    public void showDialog(GiftNumWindow window, View anchor, boolean isMyGift) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(R.layout.view_gift_num_window, null);
        LinearLayout list = content.findViewById(R.id.ll_gift_num_list);
        if (isMyGift) {
            addRow(inflater, list, context.getString(R.string.giftpk_gift_num_all), "");
        }
        for (String count : COUNTS) {
            addRow(inflater, list, "x " + count, count);
        }
        window.setContentView(content);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
    }

    private void addRow(LayoutInflater inflater, LinearLayout list, String label, String count) {
        TextView row = (TextView) inflater.inflate(R.layout.item_gift_num, list, false);
        row.setText(label);
        row.setOnClickListener(v -> {
            if (selectItemListener != null) {
                selectItemListener.onGiftSelectListener(count);
            }
            dismiss();
        });
        list.addView(row);
    }
}

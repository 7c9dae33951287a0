/*
 * A menu sheet at the bottom of the screen: one row per item, the checked row marked when the
 * builder is in checked mode. Tapping a row hands the dialog, the row, its position and its text
 * to the builder's listener.
 */
package com.melnodex.peiwan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.peiwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The class adds nothing to Dialog; the rows, their listener, the window's place and its size are
 * all set up by BottomListSheetBuilder.build.
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context) {
        super(context);
    }

    public static class BottomListSheetBuilder {
        public interface OnSheetItemClickListener {
            void onClick(BottomMenuDialog dialog, View itemView, int position, String tag);
        }

        /**
         * Used both to inflate the rows and to create the dialog itself.
         */
        private final Context context;
        /**
         * Marking is on only when this is true; with it false, setCheckedIndex has no visible
         * effect.
         */
        private final boolean isChecked;
        /**
         * Row order follows the order of addItem calls, and the position handed to the listener is
         * an index into this list.
         */
        private final List<String> items = new ArrayList<>();
        /**
         * -1 matches no row, so nothing is marked until setCheckedIndex is called with a real
         * position; an index past the end also marks nothing.
         */
        private int checkedIndex = -1;
        /**
         * May stay null: a tap then does nothing. The row lambdas read this field when tapped, not
         * when built, so setting it after build still takes effect.
         */
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context, boolean isChecked) {
            this.context = context;
            this.isChecked = isChecked;
        }

        public BottomListSheetBuilder addItem(String item) {
            items.add(item);
            return this;
        }

        public BottomListSheetBuilder setCheckedIndex(int index) {
            checkedIndex = index;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog with freshly inflated rows, so one builder can build
         * several sheets.
         */
        public BottomMenuDialog build() {
            BottomMenuDialog dialog = new BottomMenuDialog(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundResource(R.color.white);
            for (int i = 0; i < items.size(); i++) {
                TextView row = (TextView) View.inflate(context, R.layout.item_bottom_menu, null);
                row.setText(items.get(i));
                // Example: isChecked true and checkedIndex 2 selects only the third row; with
                // isChecked false no row is selected whatever the index.
                row.setSelected(isChecked && i == checkedIndex);
                // A copy of i that the lambda can capture, since Java lambdas only take
                // effectively final locals.
                int position = i;
                row.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(dialog, v, position, items.get(position));
                });
                list.addView(row);
            }
            // Must come before setContentView; Android throws if a window feature is requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            // Bottom gravity pins the sheet to the screen's lower edge, and MATCH_PARENT width
            // with WRAP_CONTENT height makes it full width and only as tall as its rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}

/*
 * Stand-in for XPopup's XPopup (not served): the Builder that collects a popup's options and
 * makes the popups the app shows: its own custom popups, a loading spinner, a bottom list and a
 * confirm box.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melnodex.peiwan.R;

/**
 * Builds popups whose options all live in one PopupInfo: each builder setter writes into it, and
 * every popup this builder makes is given that same object, so a setter called later also changes
 * popups already made. The list and confirm popups fill in their title, rows and buttons in
 * onCreate. A tapped row or button calls its listener, where there is one, and then closes the
 * popup.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The library can show a popup inside the activity instead of a dialog; here every popup
         * is shown inside the activity, so there is nothing to choose.
         */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        public Builder isClickThrough(boolean value) {
            info.isClickThrough = value;
            return this;
        }

        public Builder isTouchThrough(boolean value) {
            info.isTouchThrough = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            info.isRequestFocus = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            info.enableDrag = value;
            return this;
        }

        public Builder offsetX(int value) {
            info.offsetX = value;
            return this;
        }

        public Builder offsetY(int value) {
            info.offsetY = value;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            popup.popupInfo = info;
            return popup;
        }

        /**
         * A list of rows at the bottom of the screen; a tap reports the row and closes the list.
         */
        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.xpopup_bottom_list;
                }

                @Override
                protected void onCreate() {
                    setTitle(this, title);
                    ViewGroup list = findViewById(R.id.xpopup_list);
                    for (int i = 0; i < data.length; i++) {
                        TextView row = (TextView) LayoutInflater.from(getContext())
                                .inflate(R.layout.xpopup_list_item, list, false);
                        row.setText(data[i]);
                        final int position = i;
                        row.setOnClickListener(v -> {
                            if (listener != null) listener.onSelect(position, data[position]);
                            dismiss();
                        });
                        list.addView(row);
                    }
                    findViewById(R.id.xpopup_cancel).setOnClickListener(v -> dismiss());
                }
            });
        }

        public BasePopupView asConfirm(String title, String content, OnConfirmListener confirm) {
            return asConfirm(title, content, confirm, null);
        }

        /**
         * A box with a message and cancel / confirm buttons; either button closes it.
         */
        public BasePopupView asConfirm(String title, String content, OnConfirmListener confirm,
                                       OnCancelListener cancel) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.xpopup_confirm;
                }

                @Override
                protected void onCreate() {
                    setTitle(this, title);
                    ((TextView) findViewById(R.id.xpopup_content)).setText(content);
                    findViewById(R.id.xpopup_cancel).setOnClickListener(v -> {
                        if (cancel != null) cancel.onCancel();
                        dismiss();
                    });
                    findViewById(R.id.xpopup_confirm).setOnClickListener(v -> {
                        if (confirm != null) confirm.onConfirm();
                        dismiss();
                    });
                }
            });
        }

        private static void setTitle(View popup, String title) {
            TextView view = popup.findViewById(R.id.xpopup_title);
            view.setText(title);
            view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
}

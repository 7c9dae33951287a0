/*
 * The emoji panel at the bottom of the voice room (and of a one-to-one voice call). A grid of the
 * app's emoji, preceded in the room by its two games: "-1" finger-guessing and "-2" dice. A tap
 * hands the item's id and image address to Callback.onRoomCallbackSendEmoji; the caller sends it
 * and closes the panel. The emoji images ship in assets/emoji_dialogs, so every client can show an
 * emoji that another sent by its address.
 */
package com.melnodex.peiwan.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomFaceDialog extends DialogFragment {
    /**
     * Address of the emoji images (face_1.png ... face_N.png).
     */
    private static final String EMOJI_URL = "file:///android_asset/emoji_dialogs/face_%d.png";
    private static final int EMOJI_COUNT = 8;

    private final Callback callback;
    private final boolean isHideGame;

    /**
     * @param isHideGame true leaves the room games out (the one-to-one call has none)
     */
    public LiveRoomFaceDialog(Callback callback, boolean isHideGame) {
        this.callback = callback;
        this.isHideGame = isHideGame;
    }

    /**
     * Used by the fragment manager when it rebuilds the panel.
     */
    public LiveRoomFaceDialog() {
        this(null, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_room_face, container, false);
        List<String[]> items = new ArrayList<>();
        if (!isHideGame) {
            items.add(new String[]{"-1", getString(R.string.dialogs_game_finger), ""});
            items.add(new String[]{"-2", getString(R.string.dialogs_game_dice), ""});
        }
        String[] names = getResources().getStringArray(R.array.dialogs_emoji_names);
        for (int i = 1; i <= EMOJI_COUNT; i++) {
            items.add(new String[]{String.valueOf(i), names[i - 1], String.format(EMOJI_URL, i)});
        }
        RecyclerView rv = view.findViewById(R.id.rv_face);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_live_room_face, items) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.tv_face_name, item[1]);
                ImageView image = helper.getView(R.id.iv_face);
                if ("-1".equals(item[0])) {
                    image.setImageResource(R.drawable.game_finger_dialogs);
                } else if ("-2".equals(item[0])) {
                    image.setImageResource(R.drawable.game_dice_dialogs);
                } else {
                    GlideUtils.loadImgToView(item[2], image);
                }
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            String[] item = items.get(position);
            if (callback != null) callback.onRoomCallbackSendEmoji(item[0], item[2]);
        });
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface Callback {
        /**
         * @param id  the emoji id, or "-1" / "-2" for the games
         * @param url the emoji image address ("" for the games)
         */
        void onRoomCallbackSendEmoji(String id, String url);
    }
}

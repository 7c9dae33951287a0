/*
 * The room's game entries: one icon with its name per game of the room's game list. A tap opens
 * the game's page in the room's H5 dialog for this room.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixnenor.common.utils.GlideUtils;
import com.lxj.xpopup.XPopup;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.RoomH5GameDialog;
import com.melnodex.peiwan.modle.RoomGameBean;

import java.util.List;

public class BogoLiveGameView extends LinearLayout {

    public BogoLiveGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the entries with the given games; charmPkId is the room id the game pages get.
     */
    public void setGameDataList(FragmentManager fragmentManager, final String charmPkId, List<RoomGameBean.GameBean> list) {
        removeAllViews();
        if (list == null) return;
        for (final RoomGameBean.GameBean game : list) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_live_game, this, false);
            ImageView icon = item.findViewById(R.id.iv_game_icon);
            TextView name = item.findViewById(R.id.tv_game_name);
            name.setText(game.getName());
            if (!TextUtils.isEmpty(game.getImg())) {
                GlideUtils.loadImgToView(game.getImg(), icon);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = game.getUrl();
                    if (TextUtils.isEmpty(url)) return;
                    new XPopup.Builder(getContext())
                            .asCustom(new RoomH5GameDialog(getContext(), url, charmPkId))
                            .show();
                }
            });
            addView(item);
        }
    }
}

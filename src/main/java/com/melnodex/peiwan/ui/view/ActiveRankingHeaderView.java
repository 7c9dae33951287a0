/*
 * Head of an event ranking: the first three places side by side (second, first, third), each
 * with avatar, nickname and total; a tap on one opens that user's page. Places the ranking does
 * not fill stay blank. unit is written after each total (empty for none).
 */
package com.melnodex.peiwan.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VocieRankModel;
import com.melnodex.peiwan.ui.common.Common;

import java.util.List;

public class ActiveRankingHeaderView extends LinearLayout {
    private static final int[] PLACE_VIEWS = {R.id.active_rank_first, R.id.active_rank_second, R.id.active_rank_third};
    private static final int[] AVATARS = {R.id.active_rank_first_avatar, R.id.active_rank_second_avatar, R.id.active_rank_third_avatar};
    private static final int[] NAMES = {R.id.active_rank_first_name, R.id.active_rank_second_name, R.id.active_rank_third_name};
    private static final int[] TOTALS = {R.id.active_rank_first_total, R.id.active_rank_second_total, R.id.active_rank_third_total};

    private final String unit;

    public ActiveRankingHeaderView(Context context, String unit) {
        super(context);
        this.unit = unit == null ? "" : unit;
        LayoutInflater.from(context).inflate(R.layout.view_active_ranking_header, this, true);
    }

    public void setData(List<VocieRankModel> list) {
        for (int i = 0; i < PLACE_VIEWS.length; i++) {
            View place = findViewById(PLACE_VIEWS[i]);
            if (list != null && i < list.size()) {
                final VocieRankModel model = list.get(i);
                place.setVisibility(VISIBLE);
                GlideUtils.loadImgToView(model.getAvatar(), (ImageView) findViewById(AVATARS[i]));
                ((TextView) findViewById(NAMES[i])).setText(model.getUser_nickname());
                ((TextView) findViewById(TOTALS[i])).setText((model.getTotal() == null ? "0" : model.getTotal()) + unit);
                place.setOnClickListener(v -> Common.jumpUserPage(getContext(), model.getId()));
            } else {
                place.setVisibility(INVISIBLE);
                place.setOnClickListener(null);
            }
        }
    }
}

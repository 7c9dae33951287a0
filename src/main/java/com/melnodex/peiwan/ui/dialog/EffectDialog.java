/*
 * The room's sound effects as a bottom sheet: the effects kept in LiveSettingData (copied from
 * assets/effect.json at login), one button each. A tap hands the effect's id and file to the room
 * (RoomCallBack.onRoomCallbackPlayEffect), which plays it into the channel through RTC.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.live.bean.EffectItemBean;
import com.melnodex.peiwan.manage.LiveSettingData;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect list is filled only in the constructor, so effects stored in LiveSettingData after
 * the dialog is built appear only in a new dialog.
 */
public class EffectDialog extends BGDialogBase {
    private final List<EffectItemBean> effects = new ArrayList<>();
    private RoomCallBack roomCallBack;

    public EffectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_effect);
        setCanceledOnTouchOutside(true);
        // With no settings data loaded, the list stays empty and the empty text shows in place of
        // the grid.
        if (LiveSettingData.getInstance().getLiveSettingData() != null) {
            effects.addAll(LiveSettingData.getInstance().getLiveSettingData().getEffectList());
        }
        BaseQuickAdapter<EffectItemBean, BaseViewHolder> adapter = new BaseQuickAdapter<EffectItemBean, BaseViewHolder>(R.layout.item_effect, effects) {
            @Override
            protected void convert(BaseViewHolder holder, EffectItemBean item) {
                // The label is the file name without its last extension, e.g. "applause.mp3" gives
                // "applause". The dot > 0 test keeps a name such as ".mp3" whole, and a null file
                // name falls back to the effect id.
                String name = item.getFileName() == null ? String.valueOf(item.getId()) : item.getFileName();
                int dot = name.lastIndexOf('.');
                holder.setText(R.id.tv_effect_name, dot > 0 ? name.substring(0, dot) : name);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Taps made before show has set a callback do nothing.
            if (roomCallBack != null) {
                roomCallBack.onRoomCallbackPlayEffect(effects.get(position).getId(), effects.get(position).getFilePath());
            }
        });
        RecyclerView rv = findViewById(R.id.rv_effect);
        // Four buttons per row.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        rv.setAdapter(adapter);
        TextView empty = findViewById(R.id.tv_effect_empty);
        empty.setVisibility(effects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The callback is replaced on each show, so one dialog can be shown again for another room.
     */
    public void show(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
        showBottom();
    }
}

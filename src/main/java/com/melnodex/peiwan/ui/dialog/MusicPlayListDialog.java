/*
 * The room's play list as a bottom sheet: MusicManager's songs, the playing one marked. A tap on a
 * song posts EventPlayerMusic (the room plays it), the remove button takes it off the list, and
 * the add button opens MusicSelActivity to pick songs. While shown it listens for
 * RefreshMusicEvent to redraw; unRegister (or dismissing it) stops that.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.RefreshMusicEvent;
import com.melnodex.peiwan.event.music.EventPlayerMusic;
import com.melnodex.peiwan.ui.live.music.LiveSongModel;
import com.melnodex.peiwan.ui.live.music.MusicSelActivity;
import com.melnodex.peiwan.ui.live.service.MusicManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayListDialog extends BGDialogBase {
    private final List<LiveSongModel> songs = new ArrayList<>();
    private final BaseQuickAdapter<LiveSongModel, BaseViewHolder> adapter;
    private final TextView tvEmpty;

    public MusicPlayListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_music_play_list);
        setCanceledOnTouchOutside(true);
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
        getWindow().setGravity(Gravity.BOTTOM);
        tvEmpty = findViewById(R.id.tv_music_list_empty);
        adapter = new BaseQuickAdapter<LiveSongModel, BaseViewHolder>(R.layout.item_music, songs) {
            @Override
            protected void convert(BaseViewHolder holder, LiveSongModel item) {
                boolean playing = MusicManager.getInstance().isPlayingSong(item);
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.name, item.getUser_name());
                holder.setTextColor(R.id.title, context.getResources().getColor(playing ? R.color.purple : R.color.black));
                holder.addOnClickListener(R.id.remove);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            EventBus.getDefault().post(new EventPlayerMusic(new ArrayList<>(songs), position));
            refresh();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MusicManager.getInstance().removeMusic(songs.get(position));
            refresh();
        });
        RecyclerView rv = findViewById(R.id.rv_music_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        findViewById(R.id.tv_music_list_add).setOnClickListener(v ->
                context.startActivity(new Intent(context, MusicSelActivity.class)));
        setOnDismissListener(d -> unRegister());
    }

    @Override
    public void show() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        refresh();
        super.show();
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMusic(RefreshMusicEvent event) {
        refresh();
    }

    private void refresh() {
        songs.clear();
        songs.addAll(MusicManager.getInstance().getMusicList());
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * The room's play list as a bottom sheet: MusicManager's songs in MusicPlayAdaper. A tap on a song
 * posts EventPlayerMusic (the room plays it), as does dragging a song to another place, the remove
 * button takes it off the list, and the add button opens MusicSelActivity to pick songs. While
 * shown it listens for RefreshMusicEvent to redraw; unRegister (or dismissing it) stops that.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.MusicPlayAdaper;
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

/**
 * The shown list is always rebuilt from MusicManager rather than edited in place, so the sheet
 * mirrors the manager's list after every action.
 */
public class MusicPlayListDialog extends BGDialogBase {
    /**
     * The list the adapter holds. refresh clears and refills this same object, so the adapter
     * never needs a new list.
     */
    private final List<LiveSongModel> songs = new ArrayList<>();
    private final MusicPlayAdaper adapter;
    private final TextView tvEmpty;

    public MusicPlayListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_music_play_list);
        setCanceledOnTouchOutside(true);
        // Sixty percent of the screen height, e.g. 2000 px gives 1200 px.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
        getWindow().setGravity(Gravity.BOTTOM);
        tvEmpty = findViewById(R.id.tv_music_list_empty);
        adapter = new MusicPlayAdaper(songs);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The event carries a copy of the list together with the tapped position, so later
            // refreshes that clear songs do not change what the event holds.
            EventBus.getDefault().post(new EventPlayerMusic(new ArrayList<>(songs), position));
            refresh();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Removal goes through MusicManager, and refresh rebuilds songs from it, so the row
            // disappears only if the manager dropped the song.
            MusicManager.getInstance().removeMusic(songs.get(position));
            refresh();
        });
        RecyclerView rv = findViewById(R.id.rv_music_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Only up and down drags are handled. Swipe directions are 0, so no swipe reaches
        // onSwiped.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // The reorder itself is left to MusicPlayAdaper.onItemChange. Returning true tells
                // ItemTouchHelper the row moved.
                adapter.onItemChange(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                adapter.onItemDelete(holder.getAdapterPosition());
            }
        }).attachToRecyclerView(rv);
        findViewById(R.id.tv_music_list_add).setOnClickListener(v ->
                context.startActivity(new Intent(context, MusicSelActivity.class)));
        // Dismissing, including by a touch outside, unregisters, so EventBus stops delivering
        // refresh events to a closed sheet.
        setOnDismissListener(d -> unRegister());
    }

    @Override
    public void show() {
        // EventBus throws when an object is registered twice, so a sheet shown again without being
        // dismissed is checked first.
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
        // The empty text shows only while MusicManager's list has no songs.
        tvEmpty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Lists queued songs with title and uploader name and lets rows be reordered by dragging through
 * the ItemTouchHelperInter callbacks. Taps on the remove button are reported as child clicks to
 * whoever registered the base adapter's child-click listener.
 */
package com.melnodex.peiwan.adapter;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.music.EventPlayerMusic;
import com.melnodex.peiwan.ui.live.music.LiveSongModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayAdaper extends BaseQuickAdapter<LiveSongModel, BaseViewHolder> implements ItemTouchHelperInter {

    public MusicPlayAdaper(List<LiveSongModel> songModels) {
        super(R.layout.item_music, songModels);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveSongModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.name, item.getUser_name());
        // Removal is not done here; the remove view only forwards its click, and onItemDelete
        // below has no body.
        holder.addOnClickListener(R.id.remove);
    }


    /**
     * Called on each drag step: the two entries are swapped in the backing list first, so the data
     * matches what notifyItemMoved animates. For example, dragging from 3 to 2 swaps songs 3 and
     * 2.
     */
    @Override
    public void onItemChange(int fromPosition, int toPosition) {
        //交换数据
        Collections.swap(mData, fromPosition, toPosition);
        //交换位置改变的接口
        notifyItemMoved(fromPosition, toPosition);

        // The whole reordered list and the moved song's new index are posted on the default
        // EventBus after every step.
        EventBus.getDefault().post(new EventPlayerMusic(mData, toPosition));

    }

    @Override
    public void onItemDelete(int position) {
    }
}

/*
 * The full-screen pages of recommended hosts: photo, name, age and city, signature, a play/pause
 * button for the host's voice clip and a call button. While attached to its list it plays the
 * clip named by EventPlayTidePlaySound and stops on EventPlayTideStopSound; the button shows
 * which page's clip was last started.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.audiorecord.AudioPlaybackManager;
import com.melnodex.peiwan.event.EventPlayTidePlaySound;
import com.melnodex.peiwan.event.EventPlayTideStopSound;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexRecommendSoundHostAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    /** The page whose clip is playing, or -1. */
    private int playing = -1;

    public IndexRecommendSoundHostAdapter(List<UserModel> data) {
        super(R.layout.item_index_recommend_sound_host, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        GlideUtils.loadImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_host_avatar));
        helper.setText(R.id.tv_host_name, item.getUser_nickname())
                .setText(R.id.tv_host_info, item.getAge() + "岁 · " + item.getCity())
                .setText(R.id.tv_host_sign, item.getSignature())
                .setImageResource(R.id.iv_sound_pause, helper.getAdapterPosition() == playing
                        ? R.drawable.icon_index_sound_pause : R.drawable.icon_index_sound_play)
                .addOnClickListener(R.id.item_btn_call, R.id.iv_sound_pause);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlay(EventPlayTidePlaySound event) {
        // The page shown first is asked for twice (when it loads and when it is selected).
        if (event.getPosition() == playing) return;
        AudioPlaybackManager.getInstance().playAudio(event.getAudioUrl());
        playing = event.getPosition();
        notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStop(EventPlayTideStopSound event) {
        AudioPlaybackManager.getInstance().stopAudio();
        playing = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
        onStop(null);
    }
}

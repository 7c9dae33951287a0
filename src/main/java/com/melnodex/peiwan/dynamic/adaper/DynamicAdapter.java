/*
 * Binds each MovingListModel to an item_dynamic row. The row shows the location, folding text with
 * @-mentions, name, time and counts, then either a video cover or a three-column image grid,
 * followed by audio and like states, chat and delete buttons, level labels, a noble badge and a
 * framed avatar. Rows are recycled, so each conditional view is set explicitly on both branches.
 * Taps on like, chat, delete, avatar and reply are registered as child clicks for the adapter's
 * owner to handle, while the video container and image grid start their own activities.
 */
package com.melnodex.peiwan.dynamic.adaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.weight.FramAvatarView;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dynamic.bean.MovingListModel;
import com.melnodex.peiwan.json.AtUserBean;
import com.melnodex.peiwan.ui.CuckooSmallVideoPlayerActivity;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.utils.NickNameUtils;
import com.melnodex.peiwan.utils.QFolderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.SaveData;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<MovingListModel, BaseViewHolder> {

    private LookMoreClickListener lookMoreClickListener;

    public DynamicAdapter(Context mContext, List<MovingListModel> data) {
        super(R.layout.item_dynamic, data);
        // Stored in the base adapter's mContext, which the bind code uses for strings, colours and
        // starting activities.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MovingListModel item) {
        TextView mTvLocation = helper.getView(R.id.location);
        // Gone when the city is empty, so the row does not keep space for it.
        if (!TextUtils.isEmpty(item.getCity())) {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(item.getCity());
        } else {
            mTvLocation.setVisibility(View.GONE);
            mTvLocation.setText(item.getCity());
        }
        final QFolderTextView folderTextView = helper.getView(R.id.item_tv_content);
        if (!TextUtils.isEmpty(item.getMsg_content())) {
            folderTextView.setVisibility(View.VISIBLE);
            // The mention list is built from two parallel comma-separated strings; see
            // getAtNameBean.
            folderTextView.setAtUserInfo(getAtNameBean(item.getAt_user_nickname(), item.getAt_uid()));
            folderTextView.setTextDetail(item.getMsg_content());
            // Folding is turned on with a five-line limit, beyond which the text ends in the
            // ellipsis followed by the look_more label in the app colour.
            folderTextView.setForbidFold(false);//是否开启折叠功能
            folderTextView.setFoldLine(5);//设置折叠行数
            folderTextView.setEllipsize("...");//设置分隔符
            folderTextView.setUnfoldText(mContext.getString(R.string.look_more));//设置展开文字
            folderTextView.setFoldColor(mContext.getResources().getColor(R.color.admin_app_color));//设置文字展开颜色
        }else {
            folderTextView.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        TextView name = helper.getView(R.id.item_tv_name);
        NickNameUtils.setNickNameColor(name, item.getUser_name_colors()); //设置用户昵称颜色
        helper.setText(R.id.item_tv_time, item.getPublish_time());
        helper.setText(R.id.item_tv_common_count, item.getComment_count() + "");
        helper.setText(R.id.item_tv_like_count, item.getLike_count());

        RecyclerView recyclerView = helper.getView(R.id.rv_photo_list); //图片添加
        final RelativeLayout videoPlayerContainer = helper.getView(R.id.videoplayer); //视频播放
        final ImageView videoPlayerIv = helper.getView(R.id.videoplayer_iv); //视频封面

        // When a touch on the image grid ends outside its pictures (a picture's tap opens the
        // preview), this opens the reward page for this dynamic with its gift dialog flagged to
        // show. Returning false leaves the event unconsumed, so the grid and its items still
        // receive it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && recyclerView.findChildViewUnder(event.getX(), event.getY()) == null) {
                    Intent intent = new Intent(mContext, RewardDynamicActivity.class);
                    intent.putExtra("DYNAMIC_ID",item.getId());
                    intent.putExtra("IS_SHOWGIFT_DIALOG", true);
                    mContext.startActivity(intent);
                }
                return false;
            }
        });
        // A video URL takes priority over images: the grid is hidden and only the cover is shown,
        // and a tap opens the full-screen player with the video and cover URLs.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            recyclerView.setVisibility(View.GONE);
            videoPlayerContainer.setVisibility(View.VISIBLE);
            videoPlayerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全屏播放视频
                    Intent intent = new Intent(mContext, CuckooSmallVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL", item.getVideo_url());
                    intent.putExtra("COVER_URL", item.getCover_url());
                    mContext.startActivity(intent);
                }
            });
            GlideUtils.loadImgToView(item.getCover_url(), videoPlayerIv);
        } else {
            if (item.getImg_list() != null && item.getImg_list().size() > 0) {
                videoPlayerContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new grid manager and DynamicImgAdapter are made on every bind, so a recycled
                // row never keeps the previous item's images.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                DynamicImgAdapter dynamicImgAdapter = new DynamicImgAdapter(mContext, item);
                recyclerView.setAdapter(dynamicImgAdapter);
            } else {
                videoPlayerContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        //声音按钮
        if (StringUtils.toInt(item.getIs_audio()) == 1) {
            helper.setGone(R.id.pp_sound_item_view, true); // 语音入口
        } else {
            helper.setGone(R.id.pp_sound_item_view, false); // 语音入口
        }
        helper.addOnClickListener(R.id.item_iv_like_count);
        // The like state picks the filled or the empty thumb background; the tap itself goes to
        // the child click listener registered above.
        if (StringUtils.toInt(item.getIs_like()) == 1) {
            //点赞
            helper.setBackgroundRes(R.id.item_iv_like_count, R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            //没点赞
            helper.setBackgroundRes(R.id.item_iv_like_count, R.mipmap.ic_dynamic_thumbs_up_n);
        }
        // When chat is allowed, the button is still gone on the current user's own posts;
        // otherwise it is made invisible, keeping its space, rather than gone.
        if (item.getIs_player_show() == 1) {
            //显示按钮
            helper.getView(R.id.item_tv_chat).setVisibility(item.getUid()
                    .equals(SaveData.getInstance().id) ? View.GONE : View.VISIBLE);
        } else {
            helper.setVisible(R.id.item_tv_chat, false);
        }
        final View del = helper.getView(R.id.item_del);
        // Delete appears only on posts whose uid matches the logged-in id held in SaveData.
        del.setVisibility(item.getUid().equals(SaveData.getInstance().id) ? View.VISIBLE : View.GONE);
        UserInfoLabelView sexAgeUsaView = helper.getView(R.id.sex_age_usa);
        UserInfoLabelView accompanyLevelUsaView = helper.getView(R.id.accompany_level_label_view);
        UserInfoLabelView userLevelUsaView = helper.getView(R.id.user_level_label_view);
        sexAgeUsaView.setDatas("sex", item.getSex(), item.getAge() + "");
        // Each level label is hidden when its image is empty, but its data is still set below.
        accompanyLevelUsaView.setVisibility(TextUtils.isEmpty(item.getPlayer_level_img()) ? View.GONE : View.VISIBLE);
        userLevelUsaView.setVisibility(TextUtils.isEmpty(item.getTalker_level_img()) ? View.GONE : View.VISIBLE);
        accompanyLevelUsaView.setUserLevelData("accompany", item.getSex(), item.getPlayer_level_name() + "", item.getPlayer_level_img());
        userLevelUsaView.setUserLevelData("user", item.getSex(), item.getTalker_level_name() + "", item.getTalker_level_img());//设置用户等级信息
        // The button reads to_play_with when the user has a player level image and to_chat_with
        // otherwise.
        helper.setText(R.id.item_tv_chat, !TextUtils.isEmpty(item.getPlayer_level_img()) ? mContext.getString(R.string.to_play_with) : mContext.getString(R.string.to_chat_with));
        helper.addOnClickListener(R.id.item_tv_chat);
        helper.addOnClickListener(R.id.item_del);
        helper.addOnClickListener(R.id.item_iv_avatar);
        helper.addOnClickListener(R.id.ll_reply);
        helper
                .getView(R.id.user_nuble_iv)
                .setVisibility(
                        TextUtils.isEmpty(item.getNoble_img()) ? View.GONE : View.VISIBLE);
        ImageView user_noble_img = helper.getView(R.id.user_nuble_iv);
        GlideUtils.loadNubleToView(item.getNoble_img(), user_noble_img);
        FramAvatarView vFramAvatarView = helper.getView(R.id.item_iv_avatar);
        vFramAvatarView.setAvatarData(item.getAvatar(), item.getAvatar_frame(),40);
    }

    public void setLookMoreClickListener(LookMoreClickListener lookMoreClickListener) {
        this.lookMoreClickListener = lookMoreClickListener;
    }


    public List<AtUserBean> getAtNameBean(String userNames,String userIds) {
        String[] split = userNames.split(",");
        String[] ids = userIds.split(",");
        List<AtUserBean> list = new ArrayList<>();
        for (int i=0;i<split.length && i<ids.length;i++){
            list.add(new AtUserBean(ids[i],"@" +split[i]));
        }
        return list;
    }


    public interface LookMoreClickListener {
        void onLookMoreClickListener(int pos);
    }
}

/*
 * A user's profile page (str, the user's id): avatar, name, sex and age, place, online state,
 * certification, voice introduction and gift wall from the server, the follow button, and the
 * user's posts, skills and close friends in tabs below. The bottom bar books the user as a
 * companion, opens a private chat or shares the page; the share sheet also blacklists the user
 * (or takes them off the blacklist).
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.http.okhttp.api.Api;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.weight.FramAvatarView;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.adapter.RecycleUserHomeGiftAdapter;
import com.melnodex.peiwan.audiorecord.view.CommonSoundItemView;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.CuckooShareDialog;
import com.melnodex.peiwan.dynamic.fragment.DynamicMyFragment;
import com.melnodex.peiwan.fragment.BestFriendsFragment;
import com.melnodex.peiwan.fragment.HomeSkillRecyclerFragment;
import com.melnodex.peiwan.im.IMHelp;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.widget.NoScrollViewPager;
import com.melnodex.peiwan.widget.UserFollowView;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import pl.droidsonroids.gif.GifImageView;

/**
 * Each subclass hook here depends on the one before: initView reads uid and creates giftAdapter,
 * and both initData and showUser use them, so initView has to run first.
 */
public class UserHomePagerActivity extends BaseActivity {
    FramAvatarView headImgIv;
    ImageView officialIv;
    Toolbar topBarRl;
    ImageView nubleIv;
    AppBarLayout appBarLayout;
    TextView titleName;
    NoScrollViewPager noScrollViewPager;
    XBanner homePageWallpaper;
    TextView tvUserName;
    RelativeLayout llNameInfo;
    UserFollowView followView;
    TextView tv_location;
    CustomTabLayout customTabLayout;
    ImageView backIv;
    ImageView menuIv;
    ImageView userMedalIv;
    UserInfoLabelView userSexAgeView;
    UserInfoLabelView accompanyLevelView;
    UserInfoLabelView mViewUserWealthLevel;
    UserInfoLabelView userLevelView;
    LinearLayout playWithLl;
    LinearLayout chatWithLl;
    LinearLayout shareWithLl;
    CommonSoundItemView headVoiceCsv;
    TextView onLineStateTv;
    TextView officialCertificationTv;
    RelativeLayout mTvPetRoom;
    SVGAImageView mViewSvga;
    GifImageView petRoomDanceIcon;
    ViewGroup view_guild;
    ViewGroup view_family;
    TextView tv_guild_name;
    TextView tv_family_name;
    ImageView iv_guild_icon;
    ImageView iv_family_icon;
    FramAvatarView view_guard_avatar;

    /**
     * Read from the "str" extra. The tabs, both requests, following, booking, private chat, the
     * guard popup and blacklisting all use it. It is null when the extra is missing.
     */
    private String uid;
    /**
     * The last profile the server sent. It stays null until that answer arrives, so the share
     * sheet cannot open before then.
     */
    private TargetUserData targetUserData;
    /**
     * Created with no data in initView. Only showUser fills it, from the profile's gift list.
     */
    private RecycleUserHomeGiftAdapter giftAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_home_pager;
    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("str");
        // The tab pages in order: posts, skills, close friends. Each page gets the viewed user's
        // id, not the viewer's.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new DynamicMyFragment("my", uid));
        pages.add(HomeSkillRecyclerFragment.getInstance(uid));
        pages.add(BestFriendsFragment.getInstance(uid));
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), pages);
        // Titles pair with pages by position. A new page needs its title at the same index, or the
        // tabs will be mislabelled.
        adapter.setTitleList(Arrays.asList(getString(R.string.common_dynamic), getString(R.string.profile_skill), getString(R.string.common_best_friend)));
        noScrollViewPager.setAdapter(adapter);
        // The tab strip takes its tabs and titles from the adapter just set on the pager, so it
        // has to come after setAdapter.
        customTabLayout.setupWithViewPager(noScrollViewPager);
        RecyclerView giftWall = findViewById(R.id.rv_gift_wall);
        // The gift wall is one horizontal row.
        giftWall.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        giftAdapter = new RecycleUserHomeGiftAdapter(this, null);
        giftWall.setAdapter(giftAdapter);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // The profile and follow-state requests are sent together, and their answers can arrive in
        // either order. Each answer fills only its own views, so the order does not matter.
        Api.getUserHomePageInfo(uid, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget json = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                // Code 1 is success. Any other code shows the server's msg as a toast and leaves
                // the page unfilled.
                if (json.getCode() == 1) {
                    showUser(json.getData());
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
        Api.doCheckIsAttention(uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn json = JSON.parseObject(s, JsonReturn.class);
                if (json.getCode() == 1) {
                    // The "attention" value goes to the follow button as it is. fastjson's
                    // getIntValue gives 0 when the key is absent.
                    followView.setFollow(json.getData().getIntValue("attention"));
                }
            }
        });
    }

    private void showUser(TargetUserData data) {
        // Kept for the share sheet and the blacklist toggle, which both read this object later.
        targetUserData = data;
        headImgIv.setAvatarData(data.getAvatar(), "", 80);
        titleName.setText(data.getUser_nickname());
        tvUserName.setText(data.getUser_nickname());
        tv_location.setText(data.getCity());
        // The age is turned into text by concatenation, so 23 becomes "23".
        userSexAgeView.setDatas("sex", data.getSex(), data.getAge() + "");
        // String.valueOf makes the check work whether the server sends the number 1 or the text
        // "1": both become "1". Any other value, including null, counts as offline. The
        // certification badge below uses the same check.
        boolean online = "1".equals(String.valueOf(data.getIs_online()));
        onLineStateTv.setText(online ? R.string.common_online : R.string.common_offline);
        officialCertificationTv.setVisibility("1".equals(String.valueOf(data.getIs_auth())) ? View.VISIBLE : View.GONE);
        // The voice clip's length is passed as text, built the same way as the age.
        headVoiceCsv.setSound(data.getAudio_file(), data.getAudio_time() + "");
        // Replaces whatever the gift wall showed before with this profile's gifts.
        giftAdapter.setNewData(data.getGift_list());
    }

    private void clickFollow() {
        // The server answers with the button's new state under "follow", and that replaces what
        // the view shows. On any other code the button keeps its old state and the server's msg is
        // toasted.
        Api.followUser(uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                if (json.getIntValue("code") == 1) {
                    followView.setFollow(json.getIntValue("follow"));
                } else {
                    ToastUtils.showShort(json.getString("msg"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The guard avatar is handled before the switch and opens ShowGuardDialog for this user.
        // Its id then matches no case and falls through to default.
        if (v.getId() == R.id.view_guard_avatar) new com.lxj.xpopup.XPopup.Builder(this).asCustom(new com.melnodex.peiwan.dialog.ShowGuardDialog(this, uid)).show();
        switch (v.getId()) {
            case R.id.float_back:
                finish();
                break;
            case R.id.follow_view:
                clickFollow();
                break;
            case R.id.ll_play_with_ll:
                Common.toBuyAccompanyOrder(this, uid);
                break;
            case R.id.ll_chat_with_ll:
                Common.startPrivatePage(this, uid);
                break;
            // The top menu icon and the bottom share button open the same share sheet.
            case R.id.float_meun:
            case R.id.ll_share_with_ll:
                // Before the profile arrives there is no data to share, so the tap does nothing.
                if (targetUserData == null) return;
                CuckooShareDialog dialog = new CuckooShareDialog(this, targetUserData, "");
                // The sheet shares the common invite link rather than a link to this profile.
                dialog.setShareUrl(CommonUtils.getShareInviteUrl());
                dialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
                    @Override
                    public void onDeleteVideoListener(String videoId) {
                    }

                    @Override
                    public void onClickBlackListener() {
                        // The switch gets the user's id and the stored profile's setIs_black
                        // setter. The blacklist flag in targetUserData can then follow the result,
                        // and the next share sheet sees it.
                        IMHelp.switchBlackUser(uid, targetUserData::setIs_black);
                    }
                });
                dialog.show();
                break;
            case R.id.home_page_head_voice_csv:
                headVoiceCsv.toggle();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}

/*
 * The private chat with a user (chatInfo, the profile the server returned for the chat): the
 * user's name and avatar with a follow button on top, a card with their details that opens their
 * profile and can be closed, and the chat panel for the conversation with them.
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.bean.PrivateChatUserInfo;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.chat.ChatView;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.widget.UserDefaultInfoView;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * The chat partner's profile arrives whole in the chatInfo extra; only the follow state changes on
 * this screen, and it is kept in chatInfo.
 */
public class UnFollowUserChatActivity extends BaseActivity {
    TextView tvUserName;
    UserDefaultInfoView user_default_view;
    CircleImageView user_avater;
    RelativeLayout content;
    RelativeLayout bg;
    RelativeLayout userInfoRl;
    ChatView chat_view;
    TextView attributeTv;
    CircleImageView topUserAvatar;
    TextView topUserNickname;
    TextView topUserSign;
    TextView topUserLocation;
    RelativeLayout bestFriendRl;
    TextView bestFriendTv;
    RelativeLayout chatWithBacRl;
    UserInfoLabelView userSexAgeView;

    /**
     * Set in initView from the intent; showFollow writes the latest follow state back into it so
     * later reads see it.
     */
    private PrivateChatUserInfo chatInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_un_follow_user_chat;
    }

    @Override
    protected void initView() {
        // Every line after this reads chatInfo, so the activity needs the chatInfo extra to be
        // present.
        chatInfo = (PrivateChatUserInfo) getIntent().getSerializableExtra("chatInfo");
        tvUserName.setText(chatInfo.getUser_nickname());
        topUserNickname.setText(chatInfo.getUser_nickname());
        GlideUtils.loadImgToView(chatInfo.getAvatar(), user_avater);
        GlideUtils.loadImgToView(chatInfo.getAvatar(), topUserAvatar);
        topUserSign.setText(chatInfo.getSignature());
        topUserLocation.setText(chatInfo.getCity());
        // The sex-and-age label takes the kind "sex" plus sex and age from chatInfo.
        userSexAgeView.setDatas("sex", chatInfo.getSex(), chatInfo.getAge());
        // The starting follow state comes from chatInfo, not from a server call.
        showFollow(chatInfo.getAttention());
        // The chat panel is opened on the partner's id; the false flag's meaning belongs to
        // ChatView.
        chat_view.setChat(chatInfo.getId(), false);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    /**
     * 1 means followed: the text reads followed and the attention button is hidden. Any other
     * value, e.g. 0, shows follow and the button.
     */
    private void showFollow(int follow) {
        chatInfo.setAttention(follow);
        attributeTv.setText(follow == 1 ? R.string.common_followed : R.string.common_follow);
        findViewById(R.id.attention).setVisibility(follow == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * The new state is taken from the reply's follow field, not flipped locally, so the screen
     * shows what the server holds.
     */
    private void clickFollow() {
        Api.followUser(chatInfo.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                if (json.getIntValue("code") == 1) {
                    // fastjson's getIntValue gives 0 for a missing key, which shows as not
                    // followed.
                    showFollow(json.getIntValue("follow"));
                } else {
                    // A refusal shows the server's message; a network failure shows nothing.
                    ToastUtils.showShort(json.getString("msg"));
                }
            }
        });
    }

    /**
     * Routes taps by view id; ids not listed fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.attention:
            // The attention button and the follow text both trigger the same follow request.
            case R.id.is_attributr_tv:
                clickFollow();
                break;
            // The top user card opens the partner's profile page.
            case R.id.top_user_info_ll:
                Common.jumpUserPage(this, chatInfo.getId());
                break;
            case R.id.close_user_info:
                // Hides the details card only for this visit; nothing is saved.
                user_default_view.setVisibility(View.GONE);
                break;
            case R.id.user_best_friend_rl:
                // The best-friend page's address comes from the app's start-up config, under
                // app_h5.
                WebViewActivity.openH5Activity(this, true, getString(R.string.common_best_friend),
                        ConfigModel.getInitData().getApp_h5().getFriend_info());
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

/*
 * Hosts the main screen: five fragments in a ViewPager driven by a bottom tab bar, with every page
 * change broadcast over EventBus. initView builds the pages and selects the one given by the
 * "currentItem" extra; initData checks auth status, signs in to Tencent IM or joins its global
 * group, checks for updates and opens a pending room. Sticky EventBus subscribers show a floating
 * voice-room window or open a room. Back sends the user to the launcher instead of closing, and
 * onDestroy stops the heartbeat started in initSet, any audio and the tab registration.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixnenor.common.utils.CommonUtils;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FragNoDestoryAdapter;
import com.melnodex.peiwan.audiorecord.AudioPlaybackManager;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.chat.conversation.ConversationFragment;
import com.melnodex.peiwan.event.EventFloatCloseVoiceRoom;
import com.melnodex.peiwan.event.EventJoinVoiceRoom;
import com.melnodex.peiwan.event.EventPlayTideStopSound;
import com.melnodex.peiwan.event.EventShowFloatVoiceRoom;
import com.melnodex.peiwan.event.EventStopVoiceTab;
import com.melnodex.peiwan.event.VideoBottomTabClickEvent;
import com.melnodex.peiwan.floatingview.EnFloatingView;
import com.melnodex.peiwan.fragment.CommunityNewFragment;
import com.melnodex.peiwan.fragment.IndexTabFragment;
import com.melnodex.peiwan.manage.SaveOldRoomData;
import com.melnodex.peiwan.modle.AuthBean;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.melnodex.peiwan.ui.fragment.HomeHallFragment;
import com.melnodex.peiwan.ui.fragment.MainMineFragment;
import com.melnodex.peiwan.utils.AppVersionUtils;
import com.melnodex.peiwan.utils.UIHelp;
import com.melnodex.peiwan.utils.UserOnlineHeartUtils;
import com.melnodex.peiwan.widget.MainBottomTab;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.UpdateUserInfoUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityNewActivity extends BaseActivity {
    /**
     * Static and public so other classes can read the selected page; only onPageSelected writes
     * it, and the initial setCurrentItem in initView runs before that listener is added, so the
     * start page does not update it.
     */
    public static int currentItemPosition = 0;
    @BindView(R.id.tab)
    MainBottomTab tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        SaveOldRoomData.getInstance().clearData();
        int currentItem = getIntent().getIntExtra("currentItem", 0);
        // List order fixes the page indices: 0 IndexTabFragment, 1 CommunityNewFragment, 2
        // HomeHallFragment, 3 ConversationFragment, 4 MainMineFragment; onPageSelected treats
        // indices 0 and 2 specially.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new IndexTabFragment());
        list.add(new CommunityNewFragment());
        list.add(new HomeHallFragment());
        mConversationFragment = new ConversationFragment();
        list.add(mConversationFragment);
        list.add(new MainMineFragment());
        vp.setAdapter(new FragNoDestoryAdapter(getSupportFragmentManager(), list));
        // Keeps all five pages in the pager's reach: a page out of it stays (the adapter destroys
        // none) but is no longer laid out, so what it loads later, as the home tab's hosts after
        // 我的, would stay blank.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(currentItem);
        // The tab is tied to the pager before register and then set to the same start index so
        // both agree; tab.unRegister in onDestroy pairs with this register.
        tab.setUp(vp);
        tab.register();
        tab.setCurrentItem(currentItem);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentItemPosition = i;
                if (i == 2) {
                    setVideoState(true);
                    setVoiceState(true);
                } else {
                    setVideoState(false);
                    setVoiceState(false);
                }
                EventBus.getDefault().post(new VideoBottomTabClickEvent(i));
                if (0 != i)
                    EventBus.getDefault().post(new EventPlayTideStopSound(-1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        checkAuthStatus();
        loginIm();
        AppVersionUtils.checkAppNewVersion(this);
        // One-shot room id kept in SPUtils: if present the room is entered, and the key is removed
        // in every case so it is used at most once.
        String default_join_room_id = SPUtils.getInstance().getString("DEFAULT_JOIN_ROOM_ID", "");
        if (!TextUtils.isEmpty(default_join_room_id))
            Common.enterLiveRoomNew(this, default_join_room_id, "");
        SPUtils.getInstance().remove("DEFAULT_JOIN_ROOM_ID");
    }

    /**
     * With no IM user logged in, login is left to LoginUtils; otherwise the global group whose id
     * comes from ConfigModel is joined. Either way the profile check runs 5000 ms later on this
     * thread's looper.
     */
    private void loginIm() {
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            LoginUtils.doTCloudLogin();
        } else {
            V2TIMManager.getInstance().joinGroup(ConfigModel.getInitData().getGroup_id(), "androidGo", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.i("加入全局房间成功");
                }

                @Override
                public void onError(final int code, final String desc) {
                    LogUtils.i("LoginUtils", "加入全局房间失败：code " + code + " desc " + desc + " group_id:" + ConfigModel.getInitData().getGroup_id());
                }
            });
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTencentDataForOldUser();
            }
        }, 5000);
    }

    /**
     * Fetches the IM profile for the current user id; when it comes back with an empty nickname,
     * or one made only of digits such as "12345", the stored nickname and avatar are pushed to IM.
     * An error or an empty or null result changes nothing.
     */
    private void refreshTencentDataForOldUser() {
        List<String> imIdList = new ArrayList<>();
        imIdList.add(SaveData.getInstance().getId());
        V2TIMManager.getInstance().getUsersInfo(imIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("getUsersInfo", "---ERROE-----");
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    if (!TextUtils.isEmpty(v2TIMUserFullInfos.get(0).getNickName())) {
                        if (CommonUtils.isNumeric(v2TIMUserFullInfos.get(0).getNickName())) {//昵称为纯数字，需要更新数据
                            updateTencentData();
                        }
                    } else {
                        updateTencentData();
                    }
                }

            }
        });
    }

    /**
     * Values come from SaveData's cached user, not from the IM profile just read.
     */
    private void updateTencentData() {
        UpdateUserInfoUtils.upDataUserInfo(SaveData.getInstance().getUserInfo().getUser_nickname(), SaveData.getInstance().getUserInfo().getAvatar());
    }


    private void setVoiceState(boolean state) {
        EventStopVoiceTab tv = new EventStopVoiceTab();
        tv.setPlay(state);
        EventBus.getDefault().post(tv);
    }

    @Override
    protected void initSet() {
        UserOnlineHeartUtils.getInstance().startHeartTime();
    }

    @Override
    protected void onRestart() {
        Log.e("onRestart", "end");
        super.onRestart();
        doBack();
    }

    /**
     * Sticky, so an EventShowFloatVoiceRoom posted before this subscriber registers is still
     * delivered once it does; nothing is shown unless SaveOldRoomData holds room data, which
     * initView and onDestroy clear.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventFloatVoiceRoomShow(final EventShowFloatVoiceRoom event) {
        if (SaveOldRoomData.getInstance().getRoomData() != null) {
            showFloatLiveDialog(event.getVoiceImg(), event.getTitle(), event.getUserId(), event.getRoomId(), event.getVoicePwd());
        }
    }

    /**
     * Overload picked by event type: a sticky EventJoinVoiceRoom opens that voice room by id with
     * empty extra arguments.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventFloatVoiceRoomShow(final EventJoinVoiceRoom event) {
        UIHelp.startVoiceLiveRoomActivity(getNowContext(), event.getVoiceId(), "", "");
    }

    /**
     * 声音后台通话悬浮窗
     */
    private void showFloatLiveDialog(String voiceImg, String title, String userId, final String voiceId, final String voicePwd) {
        // Returns if finishing because the float is attached to this activity. Close dismisses the
        // window and posts EventFloatCloseVoiceRoom; tapping the name dismisses it and reopens the
        // room through the application context with the saved password. FOREGROUND keeps it
        // visible only while the app is in front, at bottom-end shifted up by 200.
        if (isFinishing())
            return;
        final EnFloatingView view = new EnFloatingView(this);
        view.setIconImage(voiceImg);
        view.setTitle(title, voiceId);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyFloat.dismiss();
                EventBus.getDefault().post(new EventFloatCloseVoiceRoom());
            }
        });
        view.findViewById(R.id.ll_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyFloat.dismiss();
                UIHelp.startFromFloatingView(CuckooApplication.getInstances(), voiceId, voicePwd);
            }
        });
        EasyFloat.with(this)
                .setLayout(view)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setGravity(Gravity.BOTTOM | Gravity.END, 0, -200)
                .show();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks the server for the auth state; only code 1 copies is_auth into the cached user and
     * persists it, any other code leaves it unchanged, and only the success callback is handled.
     */
    public void checkAuthStatus() {
        Api.isAuth(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AuthBean authBean = (AuthBean) AuthBean.getJsonObj(s, AuthBean.class);
                if (authBean.getCode() == 1) {
                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    userModel.setUser_auth_status(authBean.getIs_auth());
                    SaveData.refreshUserConfig(userModel);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Main", "onActivityResult: ");
        // Only request code 601 with RESULT_OK enters a live room, using the current user's own id
        // as the room id.
        if (requestCode == 601 && resultCode == RESULT_OK) {
            Common.enterLiveRoom(this, SaveData.getInstance().getId());


        }
    }

    /**
     * super is not called, so Back never finishes this activity; launching the home intent moves
     * the app to the background with this screen kept alive.
     */
    @Override
    public void onBackPressed() {
        setVideoState(false);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MainActivity", "onDestroy");
        tab.unRegister();
        SaveOldRoomData.getInstance().clearData();
        UserOnlineHeartUtils.getInstance().stopHeartTime();
        AudioPlaybackManager.getInstance().stopAudio();
    }


    private ConversationFragment mConversationFragment;

    private void setVideoState(boolean state) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mainact;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String errorMsg) {

    }

}

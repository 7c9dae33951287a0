/*
 * Hosts one settings or detail screen of the voice room, chosen by a Type extra. The static
 * launchers build the intent; initView reads it back, creates the matching fragment and adds it to
 * the R.id.fm container. The fragment then drives the shared title bar: whether it shows, its
 * title and right-hand text, and what a tap on that text does. Some types switch the bar and
 * background to a dark scheme. The screen finishes when an AuthSendSuccessEvent is delivered.
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.event.AuthSendSuccessEvent;
import com.melnodex.peiwan.ui.fragment.PreviewFragment;
import com.melnodex.peiwan.ui.fragment.RealAuthFragment;
import com.melnodex.peiwan.ui.fragment.RealAuthSendImageFragment;
import com.melnodex.peiwan.ui.fragment.RoomInfoFragment;
import com.melnodex.peiwan.ui.fragment.SendRoomToHomeFragment;
import com.melnodex.peiwan.ui.fragment.SetBackGroundFragment;
import com.melnodex.peiwan.ui.fragment.SetRoomNoticeFragment;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherActivity extends BaseActivity {


    /**
     * Each constant maps to one fragment in initView. Enums are Serializable, which is how the
     * value travels as the 'type' extra and is read back with getSerializableExtra.
     */
    public enum Type {
        REAL_AUTH,
        REAL_AUTH_SEND_IMG,
        ROOM_INFO,//房间信息
        SET_NOTICE,
        SET_BACKGROUD,
        PREVIEW,//预览
        SET_ROOM_TITLE//设置房间名
    }

    /**
     * All launchers use the same extra keys that initView reads back ('type', 'id', 'title',
     * 'avater', 'groupId'), so a key renamed here must be renamed there too.
     */
    public static void start(Context from, Type type, String id) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        from.startActivity(intent);

    }

    public static void start(Context from, Type type) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    public static void setNotice(Context from, String id) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", Type.SET_NOTICE);
        intent.putExtra("id", id);
        from.startActivity(intent);
    }

    /**
     * Always opens the PREVIEW screen, which initView shows in the dark scheme.
     */
    public static void preview(Context from,  String id, String bid, String img) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", Type.PREVIEW);
        intent.putExtra("id", id);
        intent.putExtra("bid", bid);
        intent.putExtra("img", img);
        from.startActivity(intent);
    }

    /**
     * Opens REAL_AUTH_SEND_IMG, which keeps the light status bar set at the top of initView.
     */
    public static void authSendImg(Context from,String name, String id) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", Type.REAL_AUTH_SEND_IMG);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        from.startActivity(intent);
    }

    /**
     * ROOM_INFO is the only type whose fragment receives title, avatar and group id, passed
     * through RoomInfoFragment.setInfo.
     */
    public static void startRoomInfoDetail(Context from, String title, String id, String avater, String groupId) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", Type.ROOM_INFO);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("avater", avater);
        intent.putExtra("groupId", groupId);
        from.startActivity(intent);
    }

    /**
     * Unlike the named launchers, here the caller picks the Type, so these extras go with whatever
     * screen that type opens.
     */
    public static void startAdminSet(Context from, Type type, String id, String voiceId, String groupId, boolean isOpenGuestMic) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("voiceId", voiceId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isOpenGuestMic", isOpenGuestMic);
        from.startActivity(intent);
    }

    /**
     * Opens SET_ROOM_TITLE, whose SendRoomToHomeFragment receives the room id through setRoomId.
     */
    public static void authSendRoomToHome(Context from, String id) {
        Intent intent = new Intent(from, OtherActivity.class);
        intent.putExtra("type", Type.SET_ROOM_TITLE);
        intent.putExtra("id", id);
        from.startActivity(intent);
    }

    /**
     * Set once in initView and then read for the title bar and for right-button taps; it stays
     * null until initView runs.
     */
    BaseFragment fragment = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_others;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String groupId) {

    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.top_title_bar_rl)
    RelativeLayout topTitleBarRl;
    @BindView(R.id.bg)
    View bg;

    /**
     * Also bound to the back icon, so tapping the icon behaves the same as the system back key.
     */
    @Override
    @OnClick(R.id.back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        Type type = (Type) getIntent().getSerializableExtra("type");
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        String avatar = getIntent().getStringExtra("avater");
        String groupId = getIntent().getStringExtra("groupId");
        // The status bar starts translucent with dark icons (light mode) over a transparent
        // background. Dark types override this later in setDrak, so these calls must run before
        // the switch.
        QMUIStatusBarHelper.translucent(this);
        BGViewUtil.initTransP(bg);
        StatusBarUtil.setLightMode(this);
        // Fragments for ROOM_INFO, SET_BACKGROUD, PREVIEW and SET_ROOM_TITLE also get the dark
        // scheme; the rest keep the light status bar set above.
        switch (type) {
            case REAL_AUTH:
                fragment = new RealAuthFragment();
                break;

            case ROOM_INFO:
                fragment = new RoomInfoFragment().setInfo(id, title, avatar, groupId);
                setDrak();
                break;

            case SET_NOTICE:
                fragment = new SetRoomNoticeFragment();
                break;
            case SET_BACKGROUD:
                fragment = new SetBackGroundFragment();
                setDrak();
                break;
            case PREVIEW:
                fragment = new PreviewFragment();
                setDrak();
                break;

            case REAL_AUTH_SEND_IMG:
                fragment = new RealAuthSendImageFragment();
                break;

            case SET_ROOM_TITLE:
                fragment = new SendRoomToHomeFragment().setRoomId(id);
                setDrak();
                break;
        }
        boolean restored = getSupportFragmentManager().findFragmentById(R.id.fm) instanceof BaseFragment;
        if (restored) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fm);
        }
        // Runs after the switch because the bar's visibility, title and right-hand text all come
        // from the chosen fragment.
        topTitleBarRl.setVisibility(fragment.isHaveTopBar() ? View.VISIBLE : View.GONE);
        right.setText(fragment.getRight());
        tv_title.setText(fragment.getTitle());
        // Unless one was restored, the fragment is added into R.id.fm with an ordinary commit.
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.fm, fragment).commit();
        }
    }

    /**
     * Dark scheme: light status-bar icons, a fixed dark background colour, the white back arrow,
     * and white title and right-hand text. It overrides the light mode and transparent background
     * set at the top of initView.
     */
    void setDrak() {
        StatusBarUtil.setDarkMode(this);
        bg.setBackgroundColor(Color.parseColor("#1B1823"));
        back.setImageResource(R.drawable.back_white_normal);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        right.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Counterpart of setDrak that restores the light scheme, with a white background, black text
     * and the dark back arrow.
     */
    void setLight() {
        StatusBarUtil.setLightMode(this);
        bg.setBackgroundColor(getResources().getColor(R.color.white));
        back.setImageResource(R.drawable.arrow_left);
        tv_title.setTextColor(getResources().getColor(R.color.black));
        right.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * Taps on the right-hand text are passed to the hosted fragment, which decides what they do.
     */
    @OnClick({R.id.right})
    public void click(View view) {
        if (view.getId() == R.id.right) {
            fragment.onRightClick();
        }
    }

    /**
     * Delivered on the main thread; closes this screen whatever type it is hosting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSendSuccessEvent(AuthSendSuccessEvent event) {
        finish();
    }


}

/*
 * Template for the app's screens: onCreate inflates getLayoutRes (under a QMUITopBar when
 * hasTopBar says so), binds the ButterKnife fields (kept until the screen is gone, as screens use
 * them in onDestroy after super and in late callbacks), registers with EventBus when the screen has
 * @Subscribe methods, then runs initView, initSet, initData and initPlayerDisplayData in that
 * order. It also offers a loading dialog, toasts, the signed-in user's id and token, and the
 * screen's IM sender (getLiveIM). While a screen lives the app hears IM custom messages; a
 * one-to-one call request that arrives while a screen with EventBus subscriptions is in front goes
 * to its onBaseLiveRoomVoiceCall.
 */
package com.melnodex.peiwan.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.event.EImOnAllMessage;
import com.melnodex.peiwan.im.LiveIM;
import com.melnodex.peiwan.msg.CustomRequest1v1Chat;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected String uId;
    protected String uToken;
    private QMUITopBar topBar;
    private QMUITipDialog loadingDialog;
    private String loadingMsg;
    private LiveIM liveIM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isLockScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        MainIMHelp.listen();
        View content = getLayoutInflater().inflate(getLayoutRes(), null);
        if (hasTopBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            topBar = new QMUITopBar(this);
            root.addView(topBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.addView(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            content = root;
        }
        setContentView(content);
        ButterKnife.bind(this);
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initSet();
        initData();
        initPlayerDisplayData();
    }

    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initSet();

    protected abstract void initData();

    protected abstract void initPlayerDisplayData();

    protected abstract Context getNowContext();

    protected abstract void onUserLeaveChatRoom(String ret);

    public LiveIM getLiveIM() {
        if (liveIM == null) liveIM = new LiveIM();
        return liveIM;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage messageEvent) {
        if (messageEvent.msg instanceof CustomRequest1v1Chat && ActivityUtils.getTopActivity() == this) {
            onBaseLiveRoomVoiceCall((CustomRequest1v1Chat) messageEvent.msg);
        }
    }

    /**
     * Hook for a one-to-one call request that arrives while this screen is in front.
     */
    protected void onBaseLiveRoomVoiceCall(CustomRequest1v1Chat customChatText) {
    }

    protected boolean hasTopBar() {
        return false;
    }

    public QMUITopBar getTopBar() {
        return topBar;
    }

    protected boolean isLockScreen() {
        return false;
    }

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Hook run when a screen comes back to the front; screens that need to react override it.
     */
    protected void doBack() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null || !TextUtils.equals(loadingMsg, msg)) {
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingMsg = msg;
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
        }
        if (!isFinishing()) loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    public void finishNow() {
        finish();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

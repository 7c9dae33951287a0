/*
 * Template for the app's screens: onCreate inflates getLayoutRes (under a QMUITopBar when
 * hasTopBar says so), binds the ButterKnife fields (kept until the screen is gone, as screens use
 * them in onDestroy after super and in late callbacks), registers with EventBus when the screen has
 * @Subscribe methods, then runs initView, initSet, initData and initPlayerDisplayData in that
 * order. It also offers a loading dialog, toasts and the signed-in user's id and token.
 */
package com.melnodex.peiwan.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.http.okhttp.base.SaveData;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected String uId;
    protected String uToken;
    private QMUITopBar topBar;
    private QMUITipDialog loadingDialog;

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
        if (loadingDialog == null) {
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

/*
 * Shows a static shop-authentication page. initView makes the status bar translucent with dark
 * icons, adds a back button to the top bar and sets the title, and a tap on that back button
 * closes the screen. The base activity's data, setting and chat-room hooks are left empty.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoShopAuthActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_auth;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);

        // Sets only the light-status-bar flag, replacing any flags already on the decor view, so
        // the status icons draw dark over the translucent bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.shop_auth));
    }

    @Override
    @OnClick(R.id.all_backbtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }
}

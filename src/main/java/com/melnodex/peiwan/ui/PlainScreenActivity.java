/*
 * A screen in its plainest form: a top bar with the screen's title and a back button over an empty
 * page. The screens that the first commit only starts by name, and for which it names no server
 * call, extend it and give their title.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

public abstract class PlainScreenActivity extends BaseActivity {

    protected abstract String getScreenTitle();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_plain_screen;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getScreenTitle());
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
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

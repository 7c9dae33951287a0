/*
 * All live rooms, newest first, paged, with pull to refresh; a tap enters the room.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.View;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.fragment.IndividualLiveListFragment;

/**
 * Reuses the search screen's layout and list fragment, but hides the search row, so the fragment
 * is never asked to search.
 */
public class IndividualLiveMoreActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        // Uses the same layout as CuckooSearchActivity, so fl_live_list and ll_search exist here
        // too.
        return R.layout.activity_live_search;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.index_live_rooms));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        // Hiding ll_search leaves only the room list below the top bar.
        findViewById(R.id.ll_search).setVisibility(View.GONE);
        // A new fragment is created on each initView and committed asynchronously, like on the
        // search screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_live_list, new IndividualLiveListFragment()).commit();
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

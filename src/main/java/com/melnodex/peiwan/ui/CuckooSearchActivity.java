/*
 * Room search: the live rooms whose title or host name holds the typed text, or whose host id or
 * room id it is; a tap enters the room. Before a search it lists all live rooms.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.fragment.IndividualLiveListFragment;

public class CuckooSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    private final IndividualLiveListFragment listFragment = new IndividualLiveListFragment();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_search;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.index_search));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_live_list, listFragment).commit();
    }

    @OnClick(R.id.tv_search)
    public void onClick(View v) {
        listFragment.search(etSearch.getText().toString().trim());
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

/*
 * Searches the posts: the server's pages of all posts, newest first, whose text or author's
 * nickname holds the typed words (searchDynamicList), shown with the feed's cards. The search runs
 * on the keyboard's search key or the search button.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.http.okhttp.api.Api;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;

public class DynamicSearchActivity extends BaseActivity {

    /**
     * The posts found, a page at a time.
     */
    public static class SearchResultFragment extends MovingChildFragment {
        private String keyWord = "";

        void search(String keyWord) {
            this.keyWord = keyWord;
            page = 1;
            requestGetData(true);
        }

        @Override
        protected void requestGetData(boolean isRefresh) {
            Api.searchDynamicList(page, keyWord, stringCallback);
        }
    }

    private SearchResultFragment resultFragment;
    private EditText keyWordEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dynamic_search;
    }

    @Override
    protected void initView() {
        keyWordEt = findViewById(R.id.et_key_word);
        resultFragment = new SearchResultFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, resultFragment).commitNow();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        keyWordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
    }

    private void search() {
        resultFragment.search(keyWordEt.getText().toString().trim());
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

/*
 * Picks a user to mention in a post: the users one can meet, searched as the name is typed.
 * Tapping one returns it as "atUserBean" (an AtUserBean with its id and nickname).
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.http.okhttp.base.UserModel;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.AtUserBean;
import com.melnodex.peiwan.ui.fragment.MainHomeFragment;

/**
 * MainHomeFragment reports a chosen user through onPickUser. The search field only forwards text
 * to it, and the picked user goes back to the caller as the activity's result.
 */
public class AtFriendActivity extends BaseActivity implements MainHomeFragment.OnPickUserListener {
    private MainHomeFragment usersFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_at_friend;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        usersFragment = new MainHomeFragment();
        // commitNow runs the transaction at once, so the fragment is attached before the text
        // watcher below can call setKeyWord on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, usersFragment).commitNow();
        ((EditText) findViewById(R.id.et_key_word)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the trimmed text, so "  ab " and "ab" give the same key.
                // Clearing the field sends an empty string.
                usersFragment.setKeyWord(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onPickUser(UserModel user) {
        // RESULT_OK and the extra are set before finish, so the caller's onActivityResult receives
        // them. Leaving through iv_back sets no result, and the caller then sees RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("atUserBean", new AtUserBean(user.getId(), user.getUser_nickname())));
        finish();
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

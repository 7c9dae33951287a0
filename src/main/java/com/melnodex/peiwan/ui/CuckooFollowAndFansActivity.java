/*
 * The users the user follows (extra "type" 0) or the user's fans (type 1), opened from the mine
 * page's counts and the close friends tab: a page titled after the list asked for, listing those
 * users from the server.
 */
package com.melnodex.peiwan.ui;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;

public class CuckooFollowAndFansActivity extends UserListActivity {

    @Override
    protected String getScreenTitle() {
        return getString(getIntent().getIntExtra("type", 0) == 1 ? R.string.mine_my_fans : R.string.mine_my_follow);
    }

    @Override
    protected void requestList(StringCallback callback) {
        Api.getFollowList(getIntent().getIntExtra("type", 0), callback);
    }
}

/*
 * The users who looked at the user's profile, opened from the mine page's visitor count, listed
 * from the server.
 */
package com.melnodex.peiwan.ui;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;

public class UserLookHistoryActivity extends UserListActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_look_history);
    }

    @Override
    protected void requestList(StringCallback callback) {
        Api.getLookHistoryList(callback);
    }
}

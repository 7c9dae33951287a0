/*
 * The users the user blacklisted, opened from settings, listed from the server; each row's button
 * takes its user off the blacklist (the server's and the IM's) and out of the list.
 */
package com.melnodex.peiwan.ui;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.im.IMHelp;
import com.melnodex.peiwan.json.jsonmodle.AboutAndFans;

public class BlackListActivity extends UserListActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_black_list);
    }

    @Override
    protected void requestList(StringCallback callback) {
        Api.getBlackList(callback);
    }

    @Override
    protected int getButtonText() {
        return R.string.remove_black;
    }

    @Override
    protected void onButton(AboutAndFans user) {
        IMHelp.switchBlackUser(user.getId(), black -> {
            adapter.getData().remove(user);
            adapter.notifyDataSetChanged();
        });
    }
}

/*
 * The users the user blocked, opened from settings. Written in its plainest form: no blacklist
 * call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class BlackListActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_black_list);
    }
}

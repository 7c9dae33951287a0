/*
 * The users the user follows (extra "type" 0) or the user's fans (type 1), opened from the mine
 * page's counts. Written in its plainest form: no follow- or fan-list call is named in the app,
 * so it is a page titled after the list asked for.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class CuckooFollowAndFansActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(getIntent().getIntExtra("type", 0) == 1 ? R.string.mine_my_fans : R.string.mine_my_follow);
    }
}

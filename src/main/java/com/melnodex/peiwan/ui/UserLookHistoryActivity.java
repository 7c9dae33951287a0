/*
 * The users who looked at the user's profile, opened from the mine page's visitor count.
 * Written in its plainest form: no visitor-list call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class UserLookHistoryActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_look_history);
    }
}

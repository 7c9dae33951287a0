/*
 * The user's tasks, opened from the mine page's task row. Written in its plainest form: no task
 * call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class MyTaskActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_my_task);
    }
}

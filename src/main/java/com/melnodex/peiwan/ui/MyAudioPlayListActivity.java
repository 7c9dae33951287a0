/*
 * The user's audio play list, a VIP feature. Written in its plainest form: no play-list call is
 * named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;

import com.melnodex.peiwan.R;

public class MyAudioPlayListActivity extends PlainScreenActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAudioPlayListActivity.class));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_my_play_list);
    }
}

/*
 * A talker's chat price, opened from settings. Written in its plainest form: no price call is
 * named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class ChatPriceActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_chat_price);
    }
}

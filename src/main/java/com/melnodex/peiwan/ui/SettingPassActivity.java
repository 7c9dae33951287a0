/*
 * Setting the login password, opened from settings. Written in its plainest form: no
 * set-password call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class SettingPassActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_pass);
    }
}

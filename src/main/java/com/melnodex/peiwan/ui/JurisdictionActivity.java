/*
 * A talker's permission settings, opened from settings. Written in its plainest form: no
 * permission call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class JurisdictionActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_jurisdiction);
    }
}

/*
 * The voice quality profile, opened from settings. Written in its plainest form: no call is
 * named for it in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class RtcAudioProfileActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_audio_profile);
    }
}

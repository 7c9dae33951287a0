/*
 * The rules for deleting the account, opened from settings. Written in its plainest form: no
 * deletion call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.loginout;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.PlainScreenActivity;

public class LoginOutRulesActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_login_out_account);
    }
}

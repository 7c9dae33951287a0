/*
 * The orders the user placed, opened from the mine page's menu. Written in its plainest form:
 * no order-list call is named in the app, so it is a titled page.
 */
package com.melnodex.peiwan.ui;

import com.melnodex.peiwan.R;

public class MyOrderActivity extends PlainScreenActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_my_order);
    }
}

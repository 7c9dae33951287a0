/*
 * OtherActivity's page for the room's announcement (Type.SET_NOTICE).
 * Written in its plainest form: nothing opens this page today (OtherActivity has no caller), so it
 * shows its title and one line of text.
 */
package com.melnodex.peiwan.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseFragment;

public class SetRoomNoticeFragment extends BaseFragment {

    @Override
    protected int getRes() {
        return R.layout.fragment_other_page;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_other_page_content)).setText(R.string.dialogs_set_notice_content);
    }

    /**
     * Read by OtherActivity before the page is attached, so it needs no context.
     */
    @Override
    public String getTitle() {
        return "房间公告";
    }
}

/*
 * OtherActivity's page about showing a room on the home page (Type.SET_ROOM_TITLE); setRoomId
 * hands in the room. Written in its plainest form: nothing opens this page today, so it shows
 * its title and the room's id.
 */
package com.melnodex.peiwan.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseFragment;

public class SendRoomToHomeFragment extends BaseFragment {
    private String roomId;

    public SendRoomToHomeFragment setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_other_page;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_other_page_content))
                .setText(getString(R.string.dialogs_send_home_content, roomId == null ? "" : roomId));
    }

    /**
     * Read by OtherActivity before the page is attached, so it needs no context.
     */
    @Override
    public String getTitle() {
        return "推荐到首页";
    }
}

/*
 * The mic queue of a dispatch (type 2) room, opened by the room's first host: the same list and
 * answers as MicManagerDialog, over the dispatch room's waiting list (Api.getDispatchManagerList).
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.MicManBean;

public class MicManagerDispatchDialog extends MicManagerDialog {

    public MicManagerDispatchDialog(Context context) {
        super(context);
        tvTitle.setText(R.string.dialogs_dispatch_queue_title);
    }

    @Override
    protected void requestList(String voiceUserId, StringCallback callback) {
        Api.getDispatchManagerList(voiceUserId, callback);
    }

    /**
     * Every entry of the dispatch list waits (the room's badge counts them all).
     */
    @Override
    protected boolean isWaiting(MicManBean.ListBean item) {
        return true;
    }
}

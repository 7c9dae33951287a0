/*
 * "I'd like to order" in a dispatch (type 2) room: the listener's place in the dispatch queue
 * (Api.getDispatchManagerList), with apply and cancel as in WaitUpMicDialog.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.widget.TextView;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.ui.dialog.WaitUpMicDialog;

public class MicWaitUpDispatchDialog extends WaitUpMicDialog {

    public MicWaitUpDispatchDialog(Context context) {
        super(context);
        ((TextView) findViewById(R.id.tv_wait_title)).setText(R.string.dialogs_dispatch_wait_title);
    }

    @Override
    protected void requestList(String voiceUserId, StringCallback callback) {
        Api.getDispatchManagerList(voiceUserId, callback);
    }

    /**
     * Every entry of the dispatch list waits.
     */
    @Override
    protected boolean isWaiting(MicManBean.ListBean item) {
        return true;
    }
}

/*
 * Bottom sheet of a dispatch room showing the order being dispatched now: the server's current
 * dispatch order of the room owner (Api.getDispatchOrderInfo) and how long it has run, or that
 * there is none.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class DispatchDemandDialog extends BGDialogBase {
    private final TextView tvDemand;

    /**
     * The constructor only builds the sheet; the order is fetched each time show() runs, so
     * reopening the sheet refreshes it.
     */
    public DispatchDemandDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_dispatch_demand);
        setCanceledOnTouchOutside(true);
        tvDemand = findViewById(R.id.tv_dispatch_demand);
        findViewById(R.id.tv_dispatch_demand_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // With no room in LiveInformation, for example after exitRoom, the sheet opens with the
        // layout's own text and no request is made.
        if (LiveInformation.getInstance().getRoomInfo() == null) return;
        Api.getDispatchOrderInfo(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                // A code other than 1 means failure, and the server's msg is shown in place of the
                // order.
                if (json.getIntValue("code") != 1) {
                    tvDemand.setText(json.getString("msg"));
                    return;
                }
                JSONObject data = json.getJSONObject("data");
                // A successful reply without a data object means no dispatch order is running.
                if (data == null) {
                    tvDemand.setText(R.string.dialogs_dispatch_none);
                    return;
                }
                // duration_time is in seconds, and a missing value reads as 0, which shows
                // "00:00"; 125 gives 125 / 60 = 2 and 125 % 60 = 5, so "02:05". Minutes are not
                // capped at 59, so 3725 seconds shows as 62:05.
                long seconds = data.getLongValue("duration_time");
                tvDemand.setText(getContext().getString(R.string.dialogs_dispatch_running,
                        String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)));
            }
        });
    }
}

/*
 * Shows a voice room's announcement and a report button. When initView runs, it requests the
 * announcement for the room creator id held by LiveInformation. It writes the returned text into
 * tvGonggao, or toasts the server's message when the reply is not ok. Tapping ll_report opens
 * ReportActivity for that same creator id. tvGonggao and the click handler are wired by
 * VoiceRoomGonggaoView_ViewBinding.
 */
package com.melnodex.peiwan.ui.live.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.live.json.JsonGetAnn;
import com.melnodex.peiwan.ui.ReportActivity;
import com.melnodex.peiwan.ui.live.BaseView;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceRoomGonggaoView extends BaseView {
    /**
     * Assigned by VoiceRoomGonggaoView_ViewBinding and set back to null by its unbind, so it is
     * usable only between those two calls.
     */
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;

    public VoiceRoomGonggaoView(Context context) {
        super(context);
        init();
    }

    public VoiceRoomGonggaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceRoomGonggaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * On an ok reply the announcement text replaces whatever tvGonggao shows; on any other reply
     * the text is left unchanged and only the message is toasted.
     */
    private void get_announcement() {
        Api.get_announcement(LiveInformation.getInstance().getCreaterId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetAnn jsonGetAnn = (JsonGetAnn) JsonGetAnn.getJsonObj(s, JsonGetAnn.class);
                if (jsonGetAnn.isOk()) {
                    tvGonggao.setText(jsonGetAnn.getData().getAnnouncement());
                } else {
                    ToastUtils.showShort(jsonGetAnn.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    public void setTvGonggao(String tvGonggao) {
    }

    @Override
    protected int setRes() {
        return R.layout.view_live_room_gonggao;
    }

    @Override
    public void initView(View view) {
        get_announcement();
    }

    @OnClick(R.id.ll_report)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ReportActivity.class);
        // The extra carries the same LiveInformation creator id that get_announcement uses, so the
        // report always targets the room's creator.
        intent.putExtra("REPORT_USER_ID",LiveInformation.getInstance().getCreaterId());
        getContext().startActivity(intent);
    }

}

/*
 * Shows the ranking rules text, which it fetches from the server. init makes the background
 * transparent and starts the request. On a response whose code is 1, it writes
 * data.list_description into tv_content. OK dismisses the dialog, and show applies a width factor
 * after showing. setRes returns the layout this dialog uses.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.BaseDialog;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class RankExplainDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ok)
    View ok;

    public RankExplainDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        requestGetRankDesc();
    }

    /**
     * 获取排行榜描述
     */
    private void requestGetRankDesc() {
        Api.requestGetRankDesc(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject object = JSONObject.parseObject(s);
                // Any code other than 1 is ignored, and the content keeps its layout default.
                if (object.getInteger("code") == 1) {
                    // The response can arrive after unbind has nulled the field, so the text is
                    // set only while the view is still bound.
                    if (mTvContent != null) {
                        mTvContent.setText(object.getJSONObject("data").getString("list_description"));
                    }
                }
            }
        });
    }

    @OnClick(R.id.ok)
    public void onOK() {
        dialog.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), with 0.8 as the width factor.
        setWith(0.8f);
    }

    @Override
    public int setRes() {
        return R.layout.rank_ecplain_dialog;
    }
}

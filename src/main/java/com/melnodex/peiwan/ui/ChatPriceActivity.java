/*
 * A talker's chat price, opened from settings: the price of a call minute now, read from the
 * server, and a field whose new price the save button sends (the server refuses one that is not a
 * whole number), then shows the price again.
 */
package com.melnodex.peiwan.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;

import okhttp3.Call;
import okhttp3.Response;

public class ChatPriceActivity extends PlainScreenActivity {
    private TextView priceTv;
    private EditText priceEt;

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting_chat_price);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat_price;
    }

    @Override
    protected void initView() {
        super.initView();
        priceTv = findViewById(R.id.chat_price_tv);
        priceEt = findViewById(R.id.chat_price_et);
        findViewById(R.id.chat_price_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        Api.getChatPrice(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn json = JSON.parseObject(s, JsonReturn.class);
                if (json.getCode() == 1) {
                    priceTv.setText(getString(R.string.chat_price_now, json.getData().getString("charging_coin"),
                            ConfigModel.getInitData().getCurrency_name()));
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }

    private void save() {
        Api.setChatPrice(priceEt.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn json = JSON.parseObject(s, JsonReturn.class);
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() == 1) initData();
            }
        });
    }
}

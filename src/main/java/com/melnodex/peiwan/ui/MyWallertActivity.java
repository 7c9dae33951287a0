/*
 * The user's wallet, opened from the mine page: the coin balance from the server (reloaded each
 * time the screen comes back) and the rows that open the recharge screen, the withdrawal screen
 * and the wallet's records.
 */
package com.melnodex.peiwan.ui;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.WallertBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Only getLayoutRes and getScreenTitle are overridden from PlainScreenActivity, and initView calls
 * super.initView before wiring its own views, so the parent's setup runs first.
 */
public class MyWallertActivity extends PlainScreenActivity {
    private TextView balanceTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_wallert;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mine_my_wallet);
    }

    @Override
    protected void initView() {
        super.initView();
        // Kept as a field because the callback in onResume writes the balance into it later, so it
        // has to be found here before any load can answer.
        balanceTv = findViewById(R.id.wallet_balance_tv);
        // The three rows only start their screens and pass no extras, so those screens find the
        // user and the wallet on their own.
        findViewById(R.id.wallet_recharge_tv).setOnClickListener(v -> startActivity(new Intent(this, RechargeActivity.class)));
        findViewById(R.id.wallet_withdraw_tv).setOnClickListener(v -> startActivity(new Intent(this, WithDrawActivity.class)));
        findViewById(R.id.wallet_detail_tv).setOnClickListener(v -> startActivity(new Intent(this, BogoRedeemDetailActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume, not once at creation, fetches the balance again after the user
        // comes back from recharging or withdrawing, so a change made there shows without a manual
        // refresh.
        Api.getWallertData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WallertBean wallertBean = new Gson().fromJson(s, WallertBean.class);
                // Code 1 marks success; any other code leaves the balance text as it was and only
                // toasts the server's message.
                if (wallertBean.getCode() == 1) {
                    // Concatenating with "" gives setText a String whatever type getCoin returns;
                    // a bare int would be read by setText as a string resource id.
                    balanceTv.setText("" + wallertBean.getData().getUser_info().getCoin());
                } else {
                    ToastUtils.showShort(wallertBean.getMsg());
                }
            }
        });
    }
}

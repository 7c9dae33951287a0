/*
 * The money records of the wallet: type "1" lists the recharges, type "2" the withdrawals, each
 * with its title, amount and time, newest first, as the wallet data from the server holds them.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.WallertBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One screen serves both record kinds. isRecharge, taken from the intent, picks the title and
 * which list from the wallet reply goes into the adapter.
 */
public class MoneyHistoryActivity extends BaseActivity {
    @BindView(R.id.money_history_rv)
    RecyclerView recyclerView;

    /**
     * Created together with the activity, before any data arrives. Each row shows a log entry's
     * title, amount and time exactly as the bean gives them, with no formatting.
     */
    private final BaseQuickAdapter<WallertBean.LogBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<WallertBean.LogBean, BaseViewHolder>(R.layout.item_money_history) {
                @Override
                protected void convert(BaseViewHolder helper, WallertBean.LogBean item) {
                    helper.setText(R.id.item_money_title_tv, item.getTitle());
                    helper.setText(R.id.item_money_amount_tv, item.getMoney());
                    helper.setText(R.id.item_money_time_tv, item.getAddtime());
                }
            };

    /**
     * Set once in initView and read again in the network callback, so initView must have run
     * before the reply arrives.
     */
    private boolean isRecharge;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_money_history;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Only the exact string "1" means recharge. Any other value, including a missing extra
        // (null), shows withdrawals.
        isRecharge = "1".equals(getIntent().getStringExtra("type"));
        getTopBar().setTitle(isRecharge ? R.string.common_recharge_history : R.string.common_withdraw_history);
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // The wallet reply carries both logs. Only the one matching isRecharge is shown, and it is
        // fetched once, when the screen is set up.
        Api.getWallertData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WallertBean bean = new Gson().fromJson(s, WallertBean.class);
                // Code 1 is treated as success. Any other code shows the server's msg as a toast
                // and leaves the list as it is.
                if (bean.getCode() == 1) {
                    // setNewData replaces the whole list, in the order the server sent it.
                    adapter.setNewData(isRecharge ? bean.getData().getRecharge_log() : bean.getData().getWithdraw_log());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}

/*
 * Bottom sheet for choosing a recharge payment method. The constructor sets the layout and binds
 * views. initView puts an adapter over mRechargePayMenuDataList, and initData then fetches the pay
 * options from the server into that same list. Tapping a row marks it selected and records its id
 * in pid. Submit passes pid to the optional listener and then dismisses, while close only
 * dismisses.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.PayMenuAdapter;
import com.melnodex.peiwan.json.RechangePayWayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReChangeMoneyDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.rechange_money_payway_rv)
    RecyclerView payWayRv;

    /**
     * This one list instance is shared with the adapter, so items added here appear after a
     * notify.
     */
    private List<RechangePayWayBean.dataBean> mRechargePayMenuDataList = new ArrayList<>();

    private PayMenuAdapter payMenuAdapter;

    private String pid;

    public interface DialogClickListener {
        void onPayWayClickListener(String pid);
    }

    private DialogClickListener dialogClickListener;
    private Context mContext;

    public ReChangeMoneyDialog(Context context) {
        super(context);
        // Stored before init, because initView needs it to build the layout manager.
        this.mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_rechange_money_layout);
        ButterKnife.bind(this);
        showBottom();
        paddings(0);

        // initView must run first, because the network callback in initData calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        payWayRv.setLayoutManager(new LinearLayoutManager(mContext));

        payMenuAdapter = new PayMenuAdapter(mRechargePayMenuDataList);
        payWayRv.setAdapter(payMenuAdapter);

        payMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping row 2 highlights it and sets pid to the id of element 2. A
                // later tap replaces both.
                payMenuAdapter.setSelectPos(position);
                pid = mRechargePayMenuDataList.get(position).getId();
            }
        });
    }

    private void initData() {
        Api.getPayListRules(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RechangePayWayBean rechangePayWayBean = new Gson().fromJson(s, RechangePayWayBean.class);
                if (rechangePayWayBean.getCode() == 1) {
                    // Appends to the list, which starts empty for each dialog because the fetch
                    // runs once per construction.
                    mRechargePayMenuDataList.addAll(rechangePayWayBean.getData());
                    payMenuAdapter.notifyDataSetChanged();
                } else {
                    // On a failure code the server's message is shown as a short toast, and the
                    // list stays as it was.
                    ToastUtils.showShort(rechangePayWayBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.rechange_money_submit_tv, R.id.rechange_money_close_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechange_money_submit_tv:
                if (dialogClickListener != null) {
                    // pid is still null if no row was tapped, and it is passed on as it is.
                    dialogClickListener.onPayWayClickListener(pid);
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                break;
            case R.id.rechange_money_close_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}

/*
 * Lets the user report another user by picking one reason from a server-supplied list and
 * submitting it. initData reads the reported user's id from the intent and loads the reasons into
 * mReportList, which the adapter renders. Tapping a row makes it the only selected item and
 * records its id in reasonId. doSubmit sends reasonId with the user id, then closes the screen
 * whether the report succeeded or failed.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.ReportListAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonRequstGetReportList;
import com.melnodex.peiwan.modle.ReportModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReportNewActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    public static final String TAG = ReportNewActivity.class.getName();
    /**
     * Intent extra key under which callers pass the id of the user being reported.
     */
    public static final String REPORT_USER_ID = "REPORT_USER_ID";

    private String toUserId;
    /**
     * Id of the chosen reason; it stays null until a row is tapped, and doSubmit checks it before
     * sending.
     */
    private String reasonId;

    @BindView(R.id.reason_report_list_rv)
    RecyclerView reportListRv;

    private QMUITopBar qmuiTopBar;

    private ReportListAdapter reportListAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged, instead of being replaced.
     */
    private List<ReportModel> mReportList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_layout;
    }

    @Override
    protected void initData() {
        toUserId = getIntent().getStringExtra(REPORT_USER_ID);

        requestGetReportList();
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The back button gets id all_backbtn with this activity as its listener, which is how
        // onClick receives that case; the submit view reaches onClick through the OnClick binding.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.report));

        reportListRv.setLayoutManager(new LinearLayoutManager(this));
        reportListAdapter = new ReportListAdapter(this, mReportList);
        reportListRv.setAdapter(reportListAdapter);
        reportListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected boolean hasTopBar() {
        // Returns false; the layout's own QMUITopBar is set up in initView instead.
        return false;
    }

    @OnClick(R.id.submit_report_info_tv)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.submit_report_info_tv:
                doSubmit();
                break;
        }
    }

    private void requestGetReportList(){
        Api.doGetReportList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonRequstGetReportList resultBean = (JsonRequstGetReportList) JsonRequstGetReportList
                        .getJsonObj(s,JsonRequstGetReportList.class);

                // Only a code of 1 replaces the list; any other response leaves the current
                // reasons untouched.
                if (resultBean.getCode() == 1){
                    mReportList.clear();
                    mReportList.addAll(resultBean.getList());
                    reportListAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    private void doSubmit(){

        // Blocks submission until a reason has been selected.
        if (TextUtils.isEmpty(reasonId)){
            showToastMsg(getString(R.string.please_chose_report_type));
            return;
        }

        showLoadingDialog(getString(R.string.loading_now_submit_data));

        String param1 = reasonId + "";
        String param2 = toUserId;
        Api.doReportUser(param1, param2, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase resultBean = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (resultBean.getCode() == 1) {
                    showToastMsg(getString(R.string.report_success));
                } else{
                    showToastMsg(resultBean.getMsg());
                }

                // The screen closes after any server response, including an error code, so a
                // failed report is not retried here.
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure also hides the dialog, shows the failure toast, logs the
                // exception message under TAG and closes the screen.
                hideLoadingDialog();
                showToastMsg(getString(R.string.report_fail));
                LogUtils.eTag(TAG, "举报失败：" + e.getMessage());
                finish();
            }
        });
    }

    /**
     * An item view has been clicked.
     *
     * @param adapter  The BaseQuickAdapter which hosts the clicked view.
     * @param view     The view that was clicked within the item view.
     * @param position The position of the view in the adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Walks the whole list so exactly one item is selected: the tapped position is set and its
        // id stored, and every other item is cleared. For example, tapping position 2 after
        // position 0 deselects 0.
        for (int i = 0; i < mReportList.size(); i++){

            if (i == position) {
                mReportList.get(i).setSelect(true);
                reasonId = mReportList.get(i).getId();
            } else {
                mReportList.get(i).setSelect(false);
            }
        }

        reportListAdapter.notifyDataSetChanged();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String roomID) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }
}

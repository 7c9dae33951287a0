/*
 * Template for the app's pages: onCreateView inflates getBaseView (getRes by default), binds the
 * ButterKnife fields, registers with EventBus when isRegEvent says so, then runs initView,
 * initSet, initDate and initDisplayData. fetchData runs once per view, when the page is first
 * shown. It also offers a loading dialog, toasts, screen starts and the user's id and token.
 */
package com.melnodex.peiwan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.base.SaveData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected String uId;
    protected String uToken;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;
    private boolean viewCreated;
    private boolean dataFetched;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        View view = getBaseView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        if (isRegEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initSet(view);
        initDate(view);
        initDisplayData(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyFetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyFetch();
    }

    private void lazyFetch() {
        if (viewCreated && !dataFetched && getUserVisibleHint()) {
            dataFetched = true;
            fetchData();
        }
    }

    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getRes(), container, false);
    }

    protected int getRes() {
        return 0;
    }

    protected boolean isRegEvent() {
        return false;
    }

    protected void initView(View view) {
    }

    protected void initSet(View view) {
    }

    protected void initDate(View view) {
    }

    protected void initDisplayData(View view) {
    }

    /**
     * Loads the page's data; runs once per view, when the page is first shown.
     */
    public void fetchData() {
    }

    protected void requestGetData(boolean isRefresh) {
    }

    /**
     * Text of the host screen's top-bar right button (OtherActivity); empty shows none.
     */
    public String getRight() {
        return "";
    }

    /**
     * Title the host screen (OtherActivity) shows in its top bar.
     */
    public String getTitle() {
        return "";
    }

    /**
     * Whether the host screen (OtherActivity) shows its top bar over this page.
     */
    public boolean isHaveTopBar() {
        return true;
    }

    /**
     * A tap on the host screen's top-bar right button.
     */
    public void onRightClick() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onClick(View v) {
    }

    protected void goActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    protected void goActivity(Context context, Class<?> cls, int type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void showLoadingDialog(String msg) {
        if (getContext() == null) return;
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showToastMsg(Context context, String msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        viewCreated = false;
        dataFetched = false;
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * A BaseFragment that shows one paged list: a pull-to-refresh RecyclerView whose adapter the
 * subclass gives, over dataList. Refresh goes back to page 1, load-more asks for the next page;
 * subclasses fetch a page in requestGetData and hand the rows to onLoadDataResult, or report
 * a failure with onLoadDataError.
 */
package com.melnodex.peiwan.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnodex.peiwan.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rv_content_list)
    protected RecyclerView mRvContentList;

    protected List<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter baseQuickAdapter;
    protected int page = 1;

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    protected void initView(View view) {
        mRvContentList.setLayoutManager(getLayoutManage());
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        mRvContentList.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    public void fetchData() {
        page = 1;
        requestGetData(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData(false);
    }

    /**
     * Shows one page: page 1 replaces the rows, later pages add to them; an empty page ends
     * load-more.
     */
    protected void onLoadDataResult(List<T> list) {
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        if (list.isEmpty()) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        baseQuickAdapter.notifyDataSetChanged();
        if (mSwRefresh != null) mSwRefresh.setRefreshing(false);
    }

    protected void onLoadDataError() {
        if (page > 1) page--;
        baseQuickAdapter.loadMoreFail();
        if (mSwRefresh != null) mSwRefresh.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}

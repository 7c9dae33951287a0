/*
 * Shows a paged event ranking, with the top three entries in a header view, the rest in a
 * RecyclerView, and the current user's own standing in a bottom bar. rankType chooses between the
 * charm and wealth endpoints, and activeId picks the event; both come from the launching intent.
 * The field page drives everything: initData and pull-to-refresh reset it to 1, load-more
 * increments it, and the response handler replaces the list on page 1 and appends otherwise.
 * Refresh and load-more states are closed in every success or error path.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.recycler.RecyclerActiveRankingAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.ActiveRankModel;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.VocieRankModel;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.view.ActiveRankingHeaderView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/***
 * 活动榜单
 */
public class ActivityRankListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra keys read in initView; callers must supply both before starting the activity.
     */
    public static final String PARAM_ACTIVE_ID = "activeId";
    public static final String PARAM_RANK_TYPE = "rankType";
    private RecyclerView rankingRecycler;

    private SwipeRefreshLayout rankingFresh;


    private LinearLayout userListRootLl;
    private ActiveRankingHeaderView headView;
    private List<VocieRankModel> mListRankData = new ArrayList<>();
    /**
     * One-based page index shared by the refresh, load-more and response code; page 1 is the only
     * page that feeds the header.
     */
    private int page = 1;

    private RecyclerActiveRankingAdapter recyclerRankingAdapter;
    private String rankType;
    String activeId;
    /**
     * Read once in initView to choose a bottom padding of 70 pixels or 0, so setShowBottom only
     * has effect if called before initView runs.
     */
    private boolean isShow;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.user_rank)
    TextView user_rank;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.bt_cb)
    TextView bt_cb;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("活动榜单");

        // A missing extra leaves rankType null, which makes isPretty false and selects the wealth
        // ranking.
        rankType = getIntent().getStringExtra(PARAM_RANK_TYPE);
        activeId = getIntent().getStringExtra(PARAM_ACTIVE_ID);
        rankingFresh = findViewById(R.id.ranking_fresh);
        rankingRecycler = findViewById(R.id.ranking_recyclerview);
        userListRootLl = findViewById(R.id.user_list_root_ll);

        RelativeLayout headViewLayout = findViewById(R.id.head_view);
        RelativeLayout.LayoutParams lpParamets = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpParamets.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The header view is centered horizontally inside the head_view container.
        headView = new ActiveRankingHeaderView(ActivityRankListActivity.this.getNowContext(),"");
        headViewLayout.addView(headView, lpParamets);
        if (isShow) {
            userListRootLl.setPadding(0, 0, 0, 70);
        } else {
            userListRootLl.setPadding(0, 0, 0, 0);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getNowContext());
        rankingRecycler.setHasFixedSize(true);
        rankingRecycler.setLayoutManager(layoutManager);


        rankingFresh.setOnRefreshListener(this);

        // Clears old header and footer views if an adapter already exists, before a fresh adapter
        // replaces it on the shared list.
        if (recyclerRankingAdapter != null) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }
        recyclerRankingAdapter = new RecyclerActiveRankingAdapter(mListRankData);
        recyclerRankingAdapter.setOnItemClickListener((adapter, view, position) ->
         {
                // Opens the profile of the tapped entry, indexed in mListRankData, which the
                // adapter holds after setNewData.
                Common.jumpUserPage(getNowContext(), mListRankData.get(position).getId());

                });

        rankingRecycler.setAdapter(recyclerRankingAdapter);
        recyclerRankingAdapter.setOnLoadMoreListener(this, rankingRecycler);

    }

    @Override
    protected void initData() {
        page = 1;
        requestMoneyData();
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestMoneyData();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page before requesting it; the response handler appends because
        // page is no longer 1.
        page += 1;
        requestMoneyData();
    }

    private void requestMoneyData() {
        // "pretty" selects the charm ranking endpoint; any other value, including null, selects
        // the wealth ranking.
        String url = isPretty() ? "/ranking_api/active_charm_ranking" : "/ranking_api/active_wealth_ranking";
        final int requestPage = page;
        Api.getActivityRankListData(url, page, activeId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return ActivityRankListActivity.this.getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (requestPage != page) {
                    return;
                }
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    ActiveRankModel dataModel = jr.getFormatData(ActiveRankModel.class);
                    // The user's own rank bar is filled only when the response includes userinfo;
                    // otherwise it keeps its previous text.
                    if(dataModel.getUserinfo()!=null) {
                        tv_name.setText(dataModel.getUserinfo().getUser_nickname());
                        bt_cb.setText(dataModel.getUserinfo().getOrder_text());
                        user_rank.setText(dataModel.getUserinfo().getOrder_num());
                        GlideUtils.loadImgToView(dataModel.getUserinfo().getAvatar(),iv_avatar);
                    }
                    List<VocieRankModel> list = dataModel.getList();
                    if (page ==1){
                        // The header receives the full first page while the list skips indices 0
                        // to 2: a page of 10 entries gives the header all 10 and the list entries
                        // 3 to 9.
                        headView.setData(dataModel.getList());

                            // 前三名由头部展示，列表从第四名开始
                            mListRankData.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (i >2){
                                    mListRankData.add(list.get(i));
                                }
                            }

                    }else {
                        // Later pages are appended whole, since only the first page has entries
                        // taken by the header.
                        mListRankData.addAll(list);
                    }

                    // An empty page 1 shows the empty layout, an empty later page marks load-more
                    // as ended, and any non-empty page completes the load-more so it can fire
                    // again.
                    if (list.size()==0){
                        if (page ==1){
                            recyclerRankingAdapter.setEmptyView(R.layout.empty_layout);

                        }else {
                            recyclerRankingAdapter.loadMoreEnd();
                        }
                    }else {
                        recyclerRankingAdapter.loadMoreComplete();
                    }
                    if (page ==1){
                        // On page 1 the adapter is re-pointed at mListRankData after it was
                        // rebuilt.
                        recyclerRankingAdapter.setNewData(mListRankData);
                    }

                    recyclerRankingAdapter.notifyDataSetChanged();

                } else {
                    // A non-1 code marks the load-more as failed and steps page back; the list
                    // keeps its current contents.
                    if (page > 1) {
                        page -= 1;
                    }
                    recyclerRankingAdapter.loadMoreFail();
                }
                // The refresh spinner is stopped on every success path so a pull-to-refresh never
                // stays spinning.
                rankingFresh.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (requestPage != page) {
                    return;
                }
                if (page > 1) {
                    page -= 1;
                }
                ToastUtils.showShort(e.getMessage());
                recyclerRankingAdapter.loadMoreFail();
                rankingFresh.setRefreshing(false);
            }
        });
    }

    private boolean isPretty() {
        return "pretty".equals(rankType);
    }

    @Override
    protected void onUserLeaveChatRoom(String uid) {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_active_rank;
    }

    /**
     * Returns this so the call can be chained; it only sets the flag that initView reads.
     */
    public ActivityRankListActivity setShowBottom(boolean isShow) {
        this.isShow = isShow;
        return this;
    }
}

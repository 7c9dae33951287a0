/*
 * Shows one user's skill entries in a two-column grid with pull-to-refresh, plus a dialog action
 * about that user. The target user id goes into the arguments bundle in getInstance and is read
 * back in initDate. requestVideoData sends it to Api.getSkillListData and replaces the contents of
 * skillList, the list the adapter was built on. fetchData and onRefresh both run that request, and
 * tapping a grid item opens AccompanySkillDetailActivity for that item's id. The permission_tv
 * click opens BestFriendDialog, whose confirm opens a private page with the user unless it is the
 * logged-in user, and whose second button opens an H5 page from the init config.
 */
package com.melnodex.peiwan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.RecyclerSkillAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.peiwan.activity.AccompanySkillDetailActivity;
import com.melnodex.peiwan.peiwan.json.AccompanyUserInfoBean;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeSkillRecyclerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private SwipeRefreshLayout waveSwipeRefresh;
    private RecyclerView recommendRecycler;
    private RecyclerSkillAdapter skillAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Argument key used by getInstance to write the user id and by initDate to read it.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    /**
     * Id of the user whose skills are listed; requestVideoData sends whatever value this holds, so
     * it must be read from the arguments first.
     */
    private String toUserId;
    /**
     * Assigned from permission_hint by HomeSkillRecyclerFragment_ViewBinding and set back to null
     * in its unbind.
     */
    @BindView(R.id.permission_hint)
    TextView permissionHintTv;
    @BindView(R.id.permission_ll)
    LinearLayout permissionLl;

    /**
     * Backing list given to the adapter when it is built; requestVideoData clears and refills it
     * in place, so the adapter always keeps the same list instance.
     */
    private List<AccompanyUserInfoBean.DataBean> skillList = new ArrayList<>();

    /**
     * Creates the fragment with the user id in its arguments; initDate reads it through
     * getArguments(), which is null for an instance made without this method.
     */
    public static HomeSkillRecyclerFragment getInstance(String user_id){
        HomeSkillRecyclerFragment skillFragment = new HomeSkillRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TO_USER_ID, user_id);
        skillFragment.setArguments(bundle);
        return skillFragment;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root view's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_home_skill_layout, null);
    }

    @Override
    protected void initView(View view) {
        waveSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.wave_swipe_refresh);
        recommendRecycler = (RecyclerView) view.findViewById(R.id.recommend_recycler);

        mLayoutManager = new GridLayoutManager(getContext(), 2);
        recommendRecycler.setLayoutManager(mLayoutManager);

        // The fragment itself handles refresh, and its onRefresh reloads the list.
        waveSwipeRefresh.setOnRefreshListener(this);
        waveSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.admin_color));

        skillAdapter = new RecyclerSkillAdapter(skillList);
        recommendRecycler.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener(this);
        // The adapter is attached to the RecyclerView before setEmptyView so the empty layout can
        // be inflated from its id; that layout shows while skillList is empty.
        skillAdapter.bindToRecyclerView(recommendRecycler);
        skillAdapter.setEmptyView(R.layout.layout_empty);

    }

    @Override
    protected void initDate(View view) {
        toUserId = getArguments().getString(TO_USER_ID);
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    public void fetchData() {
        requestVideoData();
    }

    @Override
    public void onRefresh() {
        requestVideoData();
        // After starting the reload, jumps back to the first item.
        recommendRecycler.scrollToPosition(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), AccompanySkillDetailActivity.class);
        // The skill id is passed as a string under the key rid.
        intent.putExtra("rid",""+skillList.get(position).getId());
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.permission_tv})
    public void onClick(View v) {
        // The base click handling runs first, then the permission button is handled.
        super.onClick(v);
        switch (v.getId()){
            case R.id.permission_tv:
                final BestFriendDialog dialog = new BestFriendDialog(getContext(),2);
                dialog.showCenter();
                dialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // Compares the logged-in user's saved id with toUserId; on a match only
                        // the cant_reward_self toast is shown, otherwise the private page with
                        // that user opens.
                        if (SaveData.getInstance().getId().equals(toUserId)){
                            ToastUtils.showShort(getString(R.string.cant_reward_self));
                        }else{
                            Common.startPrivatePage(getContext(),toUserId,true);
                        }
                    }

                    @Override
                    public void onReacMoreClickListener() {
                        // Opens the friend_info address from the init config, titled with
                        // best_frend_tip.
                        WebViewActivity.openH5Activity(getContext(),true,getString(R.string.best_frend_tip),ConfigModel.getInitData().getApp_h5().getFriend_info());
                    }
                });
                break;
        }
    }
    private void requestVideoData() {
        Api.getSkillListData(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The whole response body is parsed with Gson into AccompanyUserInfoBean.
                AccompanyUserInfoBean bean = new Gson().
                        fromJson(s,AccompanyUserInfoBean.class);
                // On code 1 the list is replaced rather than appended, so each call shows only the
                // latest result; any other code keeps the old list and shows the server message.
                if(bean.getCode() == 1){
                    skillList.clear();
                    skillList.addAll(bean.getData());
                    skillAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                waveSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

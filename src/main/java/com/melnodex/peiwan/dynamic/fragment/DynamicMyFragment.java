/*
 * Shows a paged list of posts: either one user's posts (type "my", for touid) or a feed of the
 * given type near the saved location. BaseListFragment drives paging through page, requestGetData
 * and onLoadDataResult. Every response lands in the shared stringCallback, which, when the posts
 * belong to someone else, switches between the list and a permission notice. Row taps open the
 * detail screen or chat, and like and delete edit dataList in place by position. A
 * refresh_dynamic_list event reloads from page 1. The gift and SVGA views start in initView and
 * stop in onDestroy.
 */
package com.melnodex.peiwan.dynamic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.dynamic.adaper.DynamicAdapter;
import com.melnodex.peiwan.dynamic.bean.JsonRequestDoGetDynamicList;
import com.melnodex.peiwan.dynamic.bean.MovingListModel;
import com.melnodex.peiwan.event.RefreshMessageEvent;
import com.melnodex.peiwan.json.DynamicLikeResultBean;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.utils.DialogHelp;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.widget.GiftAnimationContentView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicMyFragment extends BaseListFragment<MovingListModel> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DynamicAdapter.LookMoreClickListener {

    private DynamicAdapter dynamicAdapter;
    private String type; // type:my 我的动态，其他按类型查看动态列表
    /**
     * Passed to the my-list request and compared with the saved user id, which decides whether the
     * permission flags apply.
     */
    private String touid; // 要查看的用户的uid
    /**
     * Set after the first fetch; from then on, fetchData reloads only while dataList is empty.
     */
    private boolean isLoad;
    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content; //礼物
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @BindView(R.id.permission_hint)
    TextView permissionHintTv;
    @BindView(R.id.permission_ll)
    public LinearLayout permissionLl;//无权查看时的提示

    /**
     * Leaves type and touid null, so requestGetData takes the non-"my" branch with a null type.
     */
    public DynamicMyFragment() {

    }

    public DynamicMyFragment(String type) {
        this.type = type;
    }

    public DynamicMyFragment(String type, String touid) {
        this.type = type;
        this.touid = touid;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ll_gift_content.startHandel();
        svga_view.startSvgAHandel();
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        dynamicAdapter = new DynamicAdapter(getContext(), dataList);
        dynamicAdapter.setLookMoreClickListener(this);
        return dynamicAdapter;
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_dynamic_layout, container, false);
    }

    @Override
    public void fetchData() {
        // Example: the first visit loads with a loading dialog; a later visit with 12 items does
        // nothing, and one with 0 items loads again.
        if (!isLoad || dataList.size() == 0) {
            showLoadingDialog(getString(R.string.loading));
            requestGetData(true);
            isLoad = true;
        }
    }

    @Override
    protected void requestGetData(boolean isRef) {
        if ("my".equals(type)) {
            // "my" lists touid's posts using the session id and token. Any other type lists by
            // type and the saved lat/lng, with an empty last argument. In both cases the current
            // page selects the slice.
            Api.getMyDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, touid, stringCallback);
        } else {
            Api.getDynamicList(page, type, SaveData.getInstance().getLat(), SaveData.getInstance().getLng(), "", stringCallback);
        }
    }

    /**
     * Shared by both list requests and by refresh and load-more, so every page passes through the
     * same permission check.
     */
    StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String t, Call call, Response response) {
            hideLoadingDialog();
            JsonRequestDoGetDynamicList requestBase = (JsonRequestDoGetDynamicList) JsonRequestBase.getJsonObj(t, JsonRequestDoGetDynamicList.class);
            if (StringUtils.toInt(requestBase.getCode()) == 1) {//请求成功
                // For another user's posts, is_look_info "1" shows the list. Any other value hides
                // it and builds the notice from friendship_level; for example, level 3 gives
                // only_his + "3" + level + best_friend_look + "，".
                if (touid != null && !touid.equals(SaveData.getInstance().id)) {//不是自己的动态
                    if ("1".equals(requestBase.getData().getIs_look_info())) {
                        permissionLl.setVisibility(View.GONE);
                        mSwRefresh.setVisibility(View.VISIBLE);
                    } else {//不可查看
                        mSwRefresh.setVisibility(View.GONE);
                        permissionLl.setVisibility(View.VISIBLE);
                        permissionHintTv.setText(getString(R.string.only_his) +
                                requestBase.getData().getFriendship_level() + getString(R.string.level) + getString(R.string.best_friend_look) + "，");
                    }
                } else {
                    permissionLl.setVisibility(View.GONE);
                    mSwRefresh.setVisibility(View.VISIBLE);
                }

                // The list is handed to onLoadDataResult in both permission cases; only the
                // visibility of the list and the notice differs.
                onLoadDataResult(requestBase.getData().getList());
            } else {//请求失败
                // On a code other than 1, only the refresh spinner stops, and the list is left as
                // it was.
                mSwRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            hideLoadingDialog();
            onLoadDataError();
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A whole-row tap opens the post detail by id; the reply area and the look-more link open
        // the same screen.
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_iv_like_count) {
            // The like reply carries the updated post. It replaces the row at the position
            // captured at tap time, so the counts refresh without reloading the list.
            Api.doRequestDynamicLike(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), dataList.get(position).getId(), new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {
                    DynamicLikeResultBean dynamicLikeResultBean = new Gson().fromJson(t, DynamicLikeResultBean.class);
                    if (StringUtils.toInt(dynamicLikeResultBean.getCode()) == 1) {
                        MovingListModel movingListModel = dynamicLikeResultBean.getData();
                        dataList.set(position, movingListModel);
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showShort(dynamicLikeResultBean.getMsg());
                    }
                }
            });
        } else if (view.getId() == R.id.item_del) {//删除
            // Delete asks for confirmation first; only the positive button reaches
            // clickDelDynamic.
            DialogHelp.getConfirmDialog(getContext(), getString(R.string.confim_delete_dynamic), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    clickDelDynamic(position);
                }
            }).show();
        } else if (view.getId() == R.id.item_tv_chat) {
            // A post with a player level image opens an order with its author. Otherwise, if the
            // current user is neither talker nor player, a talker or player author gets a private
            // chat and any other author gets the profile page. A user who is a talker or player
            // always gets a private chat.
            if (TextUtils.isEmpty(dataList.get(position).getPlayer_level_img())) {
                if (!"1".equals(GlobalVariable.getInstance().isTalker) && !"1".equals(GlobalVariable.getInstance().isPlayer)) {
                    if ("1".equals(dataList.get(position).getIs_talker()) || "1".equals(dataList.get(position).getIs_player())) {
                        Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                    } else {
                        Common.jumpUserPage(getContext(), dataList.get(position).getUid());
                    }
                } else {
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                }
            } else {
                Common.toBuyAccompanyOrder(getContext(), dataList.get(position).getUid());
            }
        } else if (view.getId() == R.id.item_iv_avatar) {//头像
            Common.jumpUserPage(getContext(), dataList.get(position).getUid());
        } else if (view.getId() == R.id.ll_reply) {//点击评论
            Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
            intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onLookMoreClickListener(int position) {
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Runs on the main thread, because isRegEvent returns true; it resets to page 1 and reloads
     * without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        if (event.getMessage().equals("refresh_dynamic_list")) {
            page = 1;
            requestGetData(false);
        }
    }

    //删除自己的
    private void clickDelDynamic(int position) {
        // The row is removed only after the server returns code 1, using the position captured
        // when the dialog opened; the whole adapter is then refreshed.
        showLoadingDialog(getString(R.string.doing));
        Api.doRequestDelDynamic(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                dataList.get(position).getId(), new StringCallback() {
                    @Override
                    public void onSuccess(String t, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestBase jsonRequestBase = (JsonRequestBase) JsonRequestBase.getJsonObj(t,
                                JsonRequestBase.class);
                        if (StringUtils.toInt(jsonRequestBase.getCode()) == 1) {
                            dataList.remove(position);
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * The base onClick runs first. In the dialog, confirm opens a private chat with touid and the
     * extra true flag, unless touid is the logged-in user, in which case cant_reward_self is shown
     * instead. Read more opens the friend-info page from the init config.
     */
    @OnClick({R.id.permission_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.permission_tv) {//成为保友,或查看好友守护规则
            BestFriendDialog bestFriendDialog = new BestFriendDialog(getContext(), 3);
            bestFriendDialog.showCenter();
            bestFriendDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                @Override
                public void onConfimClickListener() {
                    if (SaveData.getInstance().id.equals(touid)) {
                        ToastUtils.showShort(getString(R.string.cant_reward_self));
                    } else {
                        Common.startPrivatePage(getContext(), touid, true);
                    }
                }

                @Override
                public void onReacMoreClickListener() {
                    WebViewActivity.openH5Activity(getContext(), true, getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The checks matter because unbind sets these views to null, so they may already be gone
        // here.
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only when Utils.isHasNextPageSmall accepts the current item
        // count; otherwise the adapter is told that loading has ended.
        if (Utils.isHasNextPageSmall(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }
}

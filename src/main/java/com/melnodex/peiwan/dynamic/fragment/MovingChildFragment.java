/*
 * Shows a paged list of posts and handles taps on them, while subclasses only supply
 * requestGetData, which sends a list request using the shared page counter and stringCallback. The
 * first fetchData shows a loading dialog and asks for the first page. Load-more moves page forward
 * before asking again, and a "refresh_dynamic_list" event resets page to 1. stringCallback hides
 * the dialog and passes the parsed list to onLoadDataResult, or stops the refresh spinner on a
 * failed code or an error. Like and delete replies change dataList in place at the tapped position
 * and then tell the adapter.
 */
package com.melnodex.peiwan.dynamic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.dynamic.adaper.DynamicAdapter;
import com.melnodex.peiwan.dynamic.bean.JsonRequestDoGetDynamicList;
import com.melnodex.peiwan.dynamic.bean.MovingListModel;
import com.melnodex.peiwan.event.RefreshMessageEvent;
import com.melnodex.peiwan.json.DynamicLikeResultBean;
import com.melnodex.peiwan.ui.RewardDynamicActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.utils.DialogHelp;
import com.melnodex.peiwan.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表childFragment
 */
public class MovingChildFragment extends BaseListFragment<MovingListModel> {

    @Override
    protected boolean isRegEvent() {
        // Returning true asks BaseListFragment for event registration, which onEvent relies on to
        // receive refresh messages.
        return true;
    }

    /**
     * Set after the first fetch so that later fetchData calls skip the request while dataList
     * holds items.
     */
    public boolean isLoad;

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void fetchData() {
        // Loads only on the first call or when the list is empty: returning with 10 items shown
        // sends nothing, while an empty list tries again.
        if (!isLoad || dataList.size() == 0) {
            showLoadingDialog(getContext().getResources().getString(R.string.loading));
            requestGetData(true);
            isLoad = true;
        }
    }

    @Override
    protected BaseQuickAdapter<MovingListModel, BaseViewHolder> getBaseQuickAdapter() {

        // The adapter is built on the same dataList, so the in-place edits below appear once the
        // adapter is notified.
        DynamicAdapter adapter = new DynamicAdapter(getContext(), dataList);
        adapter.setLookMoreClickListener(new DynamicAdapter.LookMoreClickListener() {
            @Override
            public void onLookMoreClickListener(int position) {
                Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
                // This listener and onItemClick both open the post's detail screen, passing the
                // post id under DYNAMIC_ID.
                intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
                startActivity(intent);
            }
        });

        return adapter;
    }


    /**
     * Empty here; each subclass builds its own list request from page and passes stringCallback.
     */
    @Override
    protected void requestGetData(boolean isRefresh) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPageSmall judges from the current item count whether another page may
        // exist; if not, the adapter is told that loading has ended.
        if (Utils.isHasNextPageSmall(dataList.size())) {
            // page is raised before the request because subclasses read it while building the
            // call.
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // On reply code 1, the post returned by the server replaces the item at the same position,
        // so the like count and state shown come from the reply; any other code shows the server
        // message.
        if (view.getId() == R.id.item_iv_like_count) {
            Api.doRequestDynamicLike(
                    SaveData.getInstance().getId(),
                    SaveData.getInstance().getToken(),
                    dataList.get(position).getId(),
                    new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            DynamicLikeResultBean result = new Gson().fromJson(s, DynamicLikeResultBean.class);
                            if (StringUtils.toInt(result.getCode()) == 1) {
                                MovingListModel model = result.getData();
                                dataList.set(position, model);
                                adapter.notifyItemChanged(position);
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    }
            );

        } else if (view.getId() == R.id.item_del) {
            // Deleting asks for confirmation first, and only the dialog's confirm click reaches
            // clickDelDynamic.
            DialogHelp.getConfirmDialog(getContext(),
                    getString(R.string.confim_delete_dynamic),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clickDelDynamic(position);
                        }
                    }).show();
        } else if (view.getId() == R.id.item_tv_chat) {
            //跳转私信界面
            if (TextUtils.isEmpty(dataList.get(position).getPlayer_level_img())) {//说明是普通用户
                // If the viewer's own isTalker or isPlayer flag is "1", private chat opens
                // directly.
                if ("1".equals(GlobalVariable.getInstance().isTalker)
                        || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                } else {
                    // Otherwise chat opens only when the poster is a talker or player; for anyone
                    // else the poster's profile page opens.
                    if ("1".equals(dataList.get(position).getIs_talker())
                            || "1".equals(dataList.get(position).getIs_player())) {
                        Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                    } else {
                        Common.jumpUserPage(getContext(), dataList.get(position).getUid());
                    }
                }
            } else {
                //跳转创建陪玩订单页面
                Common.toBuyAccompanyOrder(getContext(), dataList.get(position).getUid());
            }
        } else if (view.getId() == R.id.item_iv_avatar) {
            Common.jumpUserPage(getContext(), dataList.get(position).getUid());
        } else if (view.getId() == R.id.ll_reply) {
            Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
            intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
            // Opens the same detail screen as an item tap, with the IS_SHOWGIFT_DIALOG extra set
            // to true.
            intent.putExtra("IS_SHOWGIFT_DIALOG", true);
            startActivity(intent);

        }
    }

    /**
     * Runs on the main thread because it changes page and starts a request; messages with any
     * other text are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        if (event.getMessage().equals("refresh_dynamic_list")) {
            // Resetting page to 1 makes the next request fetch the first page again.
            page = 1;
            requestGetData(false);
        }

    }

    /**
     * Shows a progress dialog and asks the server to delete the post at position. On code 1 it
     * removes that item from dataList and redraws the whole list; any other code leaves the list
     * unchanged. The dialog is hidden on both success and error.
     */
    private void clickDelDynamic(final int position) {
        showLoadingDialog(getString(R.string.doing) + "...");
        Api.doRequestDelDynamic(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                dataList.get(position).getId(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestBase responseData = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (StringUtils.toInt(responseData.getCode()) == 1) {
                            dataList.remove(position);
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                }

        );
    }


    /**
     * Shared by every subclass request: code 1 passes the list to onLoadDataResult, any other code
     * goes to onLoadDataError, which steps a load-more back and stops the swipe-refresh indicator,
     * and an error hides the loading dialog and goes there too.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            hideLoadingDialog();
            JsonRequestDoGetDynamicList responseData = (JsonRequestDoGetDynamicList) JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicList.class);
            if (StringUtils.toInt(responseData.getCode()) == 1) {
                onLoadDataResult(responseData.getData().getList());
            } else {
                onLoadDataError();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            hideLoadingDialog();
            onLoadDataError();
        }
    };

}

/*
 * The community tab's "meet" page: the users one can meet (getFriendsDataList), with avatar,
 * nickname, age and signature, searched by setKeyWord. Tapping a user opens their page, or, when
 * the hosting screen picks users (OnPickUserListener), hands the user to it.
 */
package com.melnodex.peiwan.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Rows come from dataList, kept by the base list fragment; each page request carries the current
 * keyword, and taps are routed by the hosting activity's type.
 */
public class MainHomeFragment extends BaseListFragment<UserModel> {

    /**
     * Implemented by a hosting activity that wants users picked rather than opened; it is checked
     * on each tap.
     */
    public interface OnPickUserListener {
        void onPickUser(UserModel user);
    }

    /**
     * Sent with every page request until setKeyWord changes it.
     */
    private String keyWord = "";

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_meet_user, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, UserModel item) {
                GlideUtils.loadImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
                // Age is formatted through the age_format string resource, so its wording comes
                // from resources, not from here.
                helper.setText(R.id.tv_name, item.getUser_nickname())
                        .setText(R.id.tv_age, getString(R.string.age_format, item.getAge()))
                        .setText(R.id.tv_signature, item.getSignature());
            }
        };
    }

    /**
     * Resets page to 1 before asking, so a new search always starts from the first page instead of
     * continuing the old search's paging.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        page = 1;
        requestGetData(true);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // uId and uToken come from the base class and identify the signed-in user making the
        // request.
        Api.getFriendsDataList(uId, uToken, page, keyWord, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn reply = JSON.parseObject(s, JsonListReturn.class);
                if (reply.getCode() == 1) {
                    // On code 1 the parsed users go to the base class, which fills or extends
                    // dataList.
                    onLoadDataResult(reply.getListFormatData(UserModel.class));
                } else {
                    // A refused request both stops loading and shows the server's message, unlike
                    // a network failure, which only stops loading.
                    onLoadDataError();
                    showToastMsg(getContext(), reply.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent JsonCallback's own error handling runs first, then the list's loading
                // state is ended.
                super.onError(call, response, e);
                onLoadDataError();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Checked on every tap, so the same fragment picks users in one screen and opens profiles
        // in another.
        if (getActivity() instanceof OnPickUserListener) {
            ((OnPickUserListener) getActivity()).onPickUser(dataList.get(position));
        } else {
            Common.jumpUserPage(getContext(), dataList.get(position).getId());
        }
    }
}

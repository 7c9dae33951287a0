/*
 * Shows a user's close-friend page: a horizontal friend list, the user's own avatar and name, and,
 * when a bound partner exists, that partner with the days left. getInstance stores the user id in
 * the arguments. initDate reads it back and calls requestGetData. That callback parses the JSON
 * reply, refills the list the adapter was built around in initView, and fills the header views.
 * The invite button acts only when the shown user id equals the logged-in id.
 */
package com.melnodex.peiwan.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.HomePageBestFriendsAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.BestFriendsModel;
import com.melnodex.peiwan.ui.CuckooFollowAndFansActivity;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 密友
 */
public class BestFriendsFragment extends BaseFragment {

    /**
     * Argument key under which getInstance stores the user id and initDate reads it back.
     */
    public static final String PARAM_UID = "PARAM_UID";

    @BindView(R.id.rv_list)
    RecyclerView mRVList;
    @BindView(R.id.view_user_avatar)
    CircleImageView mViewUserAvatar;
    @BindView(R.id.view_user_name)
    TextView view_user_name;
    @BindView(R.id.view_to_user_avatar)
    CircleImageView view_to_user_avatar;
    @BindView(R.id.tv_to_user_name)
    TextView tv_to_user_name;
    @BindView(R.id.tv_left_bind_user_name)
    TextView tv_left_bind_user_name;

    /**
     * Backing list handed to the adapter in initView. requestGetData mutates this same instance,
     * so notifyDataSetChanged sees the new rows.
     */
    private List<BestFriendsModel> mBestFriendsModels;
    private HomePageBestFriendsAdapter mHomePageBestFriendsAdapter;

    /**
     * Id of the user whose page is shown. onClick compares it with the logged-in id, and the
     * request sends it.
     */
    private String mUserId;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_best_friends, null);
        return view;
    }

    @Override
    protected void initView(View view) {
        mBestFriendsModels = new ArrayList<>();
        mHomePageBestFriendsAdapter = new HomePageBestFriendsAdapter(mBestFriendsModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The horizontal orientation makes the friend list scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRVList.setLayoutManager(layoutManager);
        mRVList.setAdapter(mHomePageBestFriendsAdapter);
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {
        // Requires arguments holding PARAM_UID, as set by getInstance.
        mUserId = getArguments().getString(PARAM_UID);
        requestGetData(false);
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    @OnClick({R.id.view_invite_bind})
    public void onClick(View v) {
        if (v.getId() == R.id.view_invite_bind) {
            //邀请分享
            if (!mUserId.equals(SaveData.getInstance().getId())) {
                return;
            }
            goActivity(getContext(), CuckooFollowAndFansActivity.class, 1);
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // isRefresh is not used here. Every call fetches the whole page for mUserId.
        Api.doRequestGetBestFriendHomepageInfo(mUserId, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jsonReturn = JSON.parseObject(s, JsonReturn.class);

                // Code 1 marks success. Any other code shows the server message as a toast and
                // leaves the views unchanged.
                if (jsonReturn.getCode() == 1) {
                    // Clearing before addAll makes a repeated request replace the rows instead of
                    // appending them.
                    mBestFriendsModels.clear();
                    //set bestfriends
                    JSONArray jsonArray = jsonReturn.getData().getJSONArray("list");
                    List<BestFriendsModel> bestFriendsModels = JSON.parseArray(jsonArray.toJSONString(), BestFriendsModel.class);
                    mBestFriendsModels.addAll(bestFriendsModels);
                    mHomePageBestFriendsAdapter.notifyDataSetChanged();

                    //self
                    UserModel user = jsonReturn.getData().getObject("user", UserModel.class);
                    GlideUtils.loadNotImgToView(user.getAvatar(), mViewUserAvatar);
                    view_user_name.setText(user.getUser_nickname());

                    //bestFriend
                    UserModel toUserModel = jsonReturn.getData().getObject("to_user", UserModel.class);
                    BestFriendsModel bestFriendsModel = jsonReturn.getData().getObject("bestfriend", BestFriendsModel.class);
                    // A partner uid whose StringUtils.toInt value is 0 means no bound partner, so
                    // the partner views and the days-left line keep their layout defaults.
                    if (StringUtils.toInt(toUserModel.getUid()) != 0) {
                        GlideUtils.loadNotImgToView(toUserModel.getAvatar(), view_to_user_avatar);
                        tv_to_user_name.setText(toUserModel.getUser_nickname());
                        tv_left_bind_user_name.setVisibility(View.VISIBLE);
                        // Builds HTML that reads 剩余N天, with the number styled in a different color
                        // from the words. For a date of 7 the text becomes 剩余7天.
                        String leftDayTotal = "<span style=\"color: #2fafec;\">剩余</span><span style=\"color: #f4b043;\">" + bestFriendsModel.getDate() + "</span><span style=\"color: #2fafec;\">天</span>";
                        tv_left_bind_user_name.setText(Html.fromHtml(leftDayTotal));
                    }
                } else {
                    ToastUtils.showShort(jsonReturn.getMsg());
                }
            }
        });
    }

    /**
     * Factory that packs the user id into the arguments bundle, so it survives fragment recreation
     * and initDate can read it.
     */
    public static BestFriendsFragment getInstance(String uId) {
        BestFriendsFragment bestFriendsFragment = new BestFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_UID, uId);
        bestFriendsFragment.setArguments(bundle);
        return bestFriendsFragment;
    }
}

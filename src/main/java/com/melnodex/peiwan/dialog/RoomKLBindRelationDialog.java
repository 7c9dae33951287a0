/*
 * Centre popup for binding two users of the voice room given by voiceId. The user picks a left and
 * a right user, a relation type for each side and one shared duration, then confirms. The type and
 * duration options are loaded from the server into two three-column grids when the popup is
 * created. Both sides share one type grid, so mWheatPos records which side got a user last and
 * decides which side a type tap applies to. Confirm checks the users, then the duration, then both
 * relations before sending all the ids to the server.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.RelationTimeOptionAdapter;
import com.melnodex.peiwan.adapter.RelationTypeOptionAdapter;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.OptionRelationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定好友对话框
 */
public class RoomKLBindRelationDialog extends CenterPopupView {

    /**
     * ButterKnife fields, filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.view_list_relation_option)
    RecyclerView view_list_relation_option;
    @BindView(R.id.view_list_time_option)
    RecyclerView view_list_time_option;

    @BindView(R.id.tv_left_bind_user_name)
    TextView tv_left_bind_user_name;
    @BindView(R.id.view_left_user_avatar)
    CircleImageView view_left_user_avatar;
    @BindView(R.id.tv_left_bind_relation_name)
    TextView tv_left_bind_relation_name;

    @BindView(R.id.tv_right_bind_user_name)
    TextView tv_right_bind_user_name;
    @BindView(R.id.view_right_user_avatar)
    CircleImageView view_right_user_avatar;
    @BindView(R.id.tv_right_bind_relation_name)
    TextView tv_right_bind_relation_name;

    /**
     * Backing lists for the two adapters; doRequestGetBestFriendType clears and refills them
     * together.
     */
    private List<OptionRelationModel> mDataTypeList;
    private List<OptionRelationModel> mDataTimeList;
    private RelationTypeOptionAdapter typeOptionAdapter;
    private RelationTimeOptionAdapter timeOptionAdapter;
    private String voiceId;

    /**
     * Relation chosen for each side. It stays set when that side's user is replaced, until another
     * type is tapped for that side.
     */
    private OptionRelationModel mLeftTypeOptionModel;
    private OptionRelationModel mRightTypeOptionModel;

    /**
     * Single duration shared by both sides.
     */
    private OptionRelationModel mTimeOptionModel;

    //左1，右2
    private int mWheatPos = 1;

    /**
     * Set only from the user-selection callbacks, which refuse a user whose id matches the other
     * side.
     */
    private UserModel mRightUserModel;
    private UserModel mLeftUserModel;


    public RoomKLBindRelationDialog(Context context, String voiceId) {
        super(context);
        this.voiceId = voiceId;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        View view = findViewById(R.id.btn_cancel);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view_list_relation_option.setLayoutManager(new GridLayoutManager(getContext(), 3));
        view_list_time_option.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mDataTypeList = new ArrayList<>();
        mDataTimeList = new ArrayList<>();
        typeOptionAdapter = new RelationTypeOptionAdapter(mDataTypeList);
        timeOptionAdapter = new RelationTimeOptionAdapter(mDataTimeList);
        view_list_relation_option.setAdapter(typeOptionAdapter);
        view_list_time_option.setAdapter(timeOptionAdapter);
        typeOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type taps are ignored until at least one user is chosen; after that they go to
                // the side in mWheatPos. For example, after picking a left user mWheatPos is 1, so
                // tapping the second option sets the left relation to mDataTypeList.get(1).
                if (mLeftUserModel == null && mRightUserModel == null) {
                    return;
                }
                typeOptionAdapter.setSelect(position);
                if (mWheatPos == 1) {
                    mLeftTypeOptionModel = mDataTypeList.get(position);
                    tv_left_bind_relation_name.setText(mLeftTypeOptionModel.getTitle());
                } else {
                    mRightTypeOptionModel = mDataTypeList.get(position);
                    tv_right_bind_relation_name.setText(mRightTypeOptionModel.getTitle());
                }
            }
        });
        timeOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Duration taps need no user and apply to both sides.
                timeOptionAdapter.setSelect(position);
                mTimeOptionModel = mDataTimeList.get(position);

            }
        });

        doRequestGetBestFriendType();
    }

    @OnClick(R.id.tv_left_bind_user_name)
    public void onClickLeftUser() {
        // Switching sides is blocked while the right side has a user but no relation, so each
        // chosen user gets a relation before the shared grid moves to the other side.
        if (mRightUserModel != null) {
            if (mRightTypeOptionModel == null) {
                ToastUtils.showShort("请选择关系！");
                return;
            }
        }
        // Clears only the grid highlight; the stored relation models are kept.
        typeOptionAdapter.setSelect(-1);
        new XPopup.Builder(getContext())
                .asCustom(new RoomKLBindRelationSelectUserDialog(getContext(), voiceId, new RoomKLBindRelationSelectUserDialog.SelectUserCallback() {
                    @Override
                    public void onSelect(UserModel data) {
                        // Rejects the user already on the right by id and leaves the left side
                        // unchanged. A rejected or cancelled pick also leaves mWheatPos as it was.
                        if (mRightUserModel != null) {
                            if (data.getId().equals(mRightUserModel.getId())) {
                                ToastUtils.showShort("不可以选相同的嘉宾！");
                                return;
                            }
                        }
                        mLeftUserModel = data;
                        GlideUtils.loadNotImgToView(data.getAvatar(), view_left_user_avatar);
                        tv_left_bind_user_name.setText(data.getUser_nickname());
                        // Set only after a successful pick, so later type taps apply to the left
                        // side.
                        mWheatPos = 1;
                    }
                })).show();
    }

    @OnClick(R.id.tv_right_bind_user_name)
    public void onClickRightUser() {
        // Mirror of onClickLeftUser: leaving the left side requires a left relation once a left
        // user is set.
        if (mLeftUserModel != null) {
            if (mLeftTypeOptionModel == null) {
                ToastUtils.showShort("请选择关系！");
                return;
            }
        }
        typeOptionAdapter.setSelect(-1);
        new XPopup.Builder(getContext())
                .asCustom(new RoomKLBindRelationSelectUserDialog(getContext(), voiceId, new RoomKLBindRelationSelectUserDialog.SelectUserCallback() {
                    @Override
                    public void onSelect(UserModel data) {

                        if (mLeftUserModel != null) {
                            if (data.getId().equals(mLeftUserModel.getId())) {
                                ToastUtils.showShort("不可以选相同的嘉宾！");
                                return;
                            }
                        }
                        mRightUserModel = data;
                        GlideUtils.loadNotImgToView(data.getAvatar(), view_right_user_avatar);
                        tv_right_bind_user_name.setText(data.getUser_nickname());
                        // Later type taps now apply to the right side.
                        mWheatPos =2;
                    }
                })).show();
    }


    @OnClick(R.id.btn_confirm)
    public void onClickConfirm() {
        // Checked in this order, so only the first missing item is toasted.
        if (mLeftUserModel == null || mRightUserModel == null) {
            ToastUtils.showShort("请选择用户！");
            return;
        }
        if (mTimeOptionModel == null) {
            ToastUtils.showShort("请选择时长！");
            return;
        }
        if (mLeftTypeOptionModel == null || mRightTypeOptionModel == null) {
            ToastUtils.showShort("请选择关系！");
            return;
        }
        // Sends the room id, the left and right user ids, the left and right relation ids and the
        // duration id.
        Api.doRequestBindingBestFriend(voiceId
                , mLeftUserModel.getId()
                , mRightUserModel.getId()
                , mLeftTypeOptionModel.getId(), mRightTypeOptionModel.getId(), mTimeOptionModel.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                        if (jr.getCode() == 1) {
                            ToastUtils.showShort("绑定成功");
                            // Closes through the popup's dialog field rather than through
                            // dismiss().
                            RoomKLBindRelationDialog.this.dialog.dismiss();
                        } else {
                            // On failure the server message is shown and the popup stays open for
                            // another attempt.
                            ToastUtils.showShort(jr.getMsg());
                        }
                    }
                });
    }


    private void doRequestGetBestFriendType() {
        Api.doRequestGetBestFriendType(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    // Both lists are cleared before being refilled, so repeated loads do not
                    // duplicate options.
                    mDataTypeList.clear();
                    mDataTimeList.clear();
                    // Types come from data.bestfriend_type and durations from
                    // data.bestfriend_time.
                    List<OptionRelationModel> optionRelationTypeModels = JSON.parseArray(jr.getData().getJSONArray("bestfriend_type").toJSONString(), OptionRelationModel.class);
                    List<OptionRelationModel> optionRelationTimeModels = JSON.parseArray(jr.getData().getJSONArray("bestfriend_time").toJSONString(), OptionRelationModel.class);
                    mDataTypeList.addAll(optionRelationTypeModels);
                    mDataTimeList.addAll(optionRelationTimeModels);
                    typeOptionAdapter.notifyDataSetChanged();
                    timeOptionAdapter.notifyDataSetChanged();
                } else {
                    // A failed load toasts the server message and leaves both grids empty.
                    ToastUtils.showShort(jr.getMsg());
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_room_kl_bind_relation;
    }
}

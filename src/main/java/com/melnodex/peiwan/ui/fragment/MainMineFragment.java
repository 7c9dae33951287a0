/*
 * Drives the signed-in user's own profile page: it shows avatar, name, counts, level badges and
 * noble status, and builds a menu list whose entries depend on the user's roles. initView wires
 * the menu RecyclerView and sends the first profile request; every later onResume sends it again.
 * A successful response is stored in userCenterData, copied into the cached UserModel and saved,
 * then refreshUserData fills the views and rebuilds the menu. Menu taps are routed by each entry's
 * flag string, and some taps first ask the server which page to open.
 */
package com.melnodex.peiwan.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.weight.FramAvatarView;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.MineMenuAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.dialog.AnchorUnionDialog;
import com.melnodex.peiwan.json.JsonRequestUserCenterInfo;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.json.jsonmodle.UserCenterData;
import com.melnodex.peiwan.modle.MenuModelBean;
import com.melnodex.peiwan.oto.dialog.ConfirmDialog;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.CuckooFollowAndFansActivity;
import com.melnodex.peiwan.ui.InviteWebViewActivity;
import com.melnodex.peiwan.ui.MyAudioPlayListActivity;
import com.melnodex.peiwan.ui.MyOrderActivity;
import com.melnodex.peiwan.ui.MyTaskActivity;
import com.melnodex.peiwan.ui.MyWallertActivity;
import com.melnodex.peiwan.ui.ReceivingCenterActivity;
import com.melnodex.peiwan.ui.SettingActivity;
import com.melnodex.peiwan.ui.UserLookHistoryActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.common.LoginUtils;
import com.melnodex.peiwan.utils.LogoutUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainMineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.bg)
    View bg;


    @BindView(R.id.ming_id)
    TextView tv_user_id;


    @BindView(R.id.ming_icon)
    CircleImageView icon;
    @BindView(R.id.acatar_fram_iv)
    ImageView avatarFramIv;

    @BindView(R.id.ming_name)
    TextView ming_name;


    @BindView(R.id.avatar_fram_view)
    FramAvatarView avatarFramView;

    @BindView(R.id.mine_task_ll)
    LinearLayout mine_task_ll;

    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;
    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;

    @BindView(R.id.count_follow)
    TextView count_follow;

    @BindView(R.id.count_fans)
    TextView count_fans;

    @BindView(R.id.count_look_history)
    TextView visitorCountTv;

    @BindView(R.id.user_nuble_iv)
    ImageView nubleIv;


    @BindView(R.id.mine_nuble_open_rl)
    RelativeLayout mineNubleOpenRl;
    @BindView(R.id.mine_nuble_un_open_rl)
    RelativeLayout mineNubleUnOpenRl;
    @BindView(R.id.self_nuble_iv)
    ImageView mineNubleIv;
    @BindView(R.id.self_nuble_name_tv)
    TextView mineNubleNameTv;
    @BindView(R.id.self_nuble_price_tv)
    TextView mineNublePriceTv;
    @BindView(R.id.self_nuble_open_tv)
    TextView mineNubleUpdateTv;


    /**
     * Last successful profile response; it stays null until requestUserData succeeds, and
     * refreshUserData and the menu builder read it without null checks.
     */
    private UserCenterData userCenterData;

    /**
     * True only between initView and the first onResume that follows, so the request initView
     * already sent is not sent again on that first resume.
     */
    private boolean justIsInit;


    /**
     * Shared holder reused by several click branches to start plain activities; each branch
     * overwrites it before use.
     */
    private Intent intent;

    @BindView(R.id.mine_menu_rv)
    RecyclerView mineMenuRv;


    /**
     * Built in initView over the same menuModelList instance, so changes to that list only show
     * after notifyDataSetChanged.
     */
    private MineMenuAdapter mineMenuAdapter;

    /**
     * Refilled from scratch on every refresh by initMineMenu; positions handed to onItemClick
     * index straight into it.
     */
    private List<MenuModelBean> menuModelList = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.main_mine_fragment;
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {

    }


    @Override
    protected void initView(View view) {
        // The adapter is attached while the list is still empty; entries appear only after the
        // first successful profile request.
        mineMenuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mineMenuAdapter = new MineMenuAdapter(getContext(), menuModelList);
        mineMenuRv.setAdapter(mineMenuAdapter);
        mineMenuAdapter.setOnItemClickListener(this);


        // Set before the request so the onResume that follows right after view creation skips a
        // second request.
        justIsInit = true;
        requestUserData();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch uses the entry's flag, not its position, because which entries exist and in
        // what order changes with audit mode and user roles. Example: with audit mode on and no
        // roles, position 0 is "my_family", not "invite".
        String flag = menuModelList.get(position).getFlag();
        Log.e("MainMineFragment",position+"="+flag);

        switch (flag) {
            case "invite":
                InviteWebViewActivity.openH5Activity(
                        getContext(),
                        true,
                        getString(R.string.mine_invite_friend),
                        ConfigModel.getInitData().getApp_h5().getInvited_share_url()
                );
                break;
            case "my_order":
                intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case "rec_order":
                intent = new Intent(getActivity(), ReceivingCenterActivity.class);
                startActivity(intent);
                break;
            case "certification":
                intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
                break;
            case "anchor_center":
                clickAnchorCenter();
                break;
            case "anchor":
                getAnchorUnion();
                break;
            case "setting":
                // userCenterData is non-null here because menu entries only exist after
                // refreshUserData has run on a successful response.
                SettingActivity.startSetting(getContext(),userCenterData.getIs_talker());
                break;
            case "my_family":
                clickFamily();
                break;
            case "gift_record":
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_feed_back), ConfigModel.getInitData().getApp_h5().getReceive_gift_log_url());
                break;

            default:
                ToastUtils.showShort(""+position);
                break;
        }
    }




    /**
     * Asks the server for personal live-stream permission before opening a full-screen web page
     * with no title bar. With code 1, data.status 1 opens the anchor center page and any other
     * status opens the application page; a non-1 code shows the server message.
     */
    private void clickAnchorCenter() {
        Api.doCheckIsHasIndividualLivePermission(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (getActivity() == null) {
                    return;
                }
                JsonReturn jr = JSON.parseObject(s,JsonReturn.class);
                if(jr.getCode()==1){
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title","");
                    intent.putExtra("is_token",true);
                    intent.putExtra("HAS_TITLE",false);
                    if(jr.getData().getIntValue("status")==1){
                        intent.putExtra("url", ConfigModel.getInitData().getApp_h5().getAnchor_center());
                    }else{
                        intent.putExtra("url", ConfigModel.getInitData().getApp_h5().getAnchor_apply());
                    }

                    // getActivity() was checked at the start of this callback, so the fragment
                    // is still attached here.
                    getActivity().startActivity(intent);
                }else{
                    ToastUtils.showShort(jr.getMsg());
                }

            }
        });
    }


    /**
     * Same flow as clickAnchorCenter, but is_family_status 1 opens the user's own family page and
     * anything else opens the family list. A non-1 code is dropped with no message.
     */
    private void clickFamily() {
        Api.doCheckIsHasFamily(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (getActivity() == null) {
                    return;
                }
                JsonReturn jr = JSON.parseObject(s,JsonReturn.class);
                if(jr.getCode()==1){
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title","");
                    intent.putExtra("is_token",true);
                    intent.putExtra("HAS_TITLE",false);
                    if(jr.getData().getIntValue("is_family_status")==1){
                        intent.putExtra("url", ConfigModel.getInitData().getApp_h5().getMy_family());
                    }else{
                        intent.putExtra("url", ConfigModel.getInitData().getApp_h5().getFamily_list());
                    }

                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Loads the union status and branches on it as a string: "4" shows the union dialog, "1" opens
     * the guild web page, "2" shows the server message and then the dialog, and any other value or
     * a non-1 code only shows the message. Network errors are ignored.
     */
    private void getAnchorUnion() {
        Api.getAnchorUnionData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    UserCenterData data = jsonObj.getData();
                    if ("4".equals(data.getStatus())) {
                        new AnchorUnionDialog(getContext()).show();
                    } else if ("1".equals(data.getStatus())) {
                        WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_my_union), ConfigModel.getInitData().getApp_h5().getMy_guild());
                    } else if ("2".equals(data.getStatus())) {
                        showToastMsg(getContext(), jsonObj.getMsg());
                        new AnchorUnionDialog(getContext()).show();
                    } else {
                        showToastMsg(getContext(), jsonObj.getMsg());
                    }
                } else {
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    @Override
    @OnClick({R.id.click_mine, R.id.ming_name, R.id.click_fans, R.id.click_follow, R.id.click_look_history, R.id.mine_nuble_open_rl, R.id.mine_nuble_un_open_rl, R.id.mine_my_dress_ll, R.id.avatar_fram_view, R.id.mine_wallet_market_ll, R.id.mine_task_ll, R.id.mine_level_ll})
    public void onClick(View view) {
        // Name, header area and avatar frame all open the user's own profile page, keyed by the id
        // held in SaveData.
        switch (view.getId()) {
            case R.id.ming_name:
            case R.id.click_mine:
            case R.id.avatar_fram_view:
                Common.jumpUserPage(getContext(), SaveData.getInstance().id);
                break;
            case R.id.my_play_list:
                /**
                 * 跳转到 我的播单
                 */
                if (SaveData.getInstance().getUserInfo().getIs_vip() != 1) {
                    new ConfirmDialog(getContext())
                            .setTitle(getString(R.string.mine_buy_vip))
                            .setContent(getString(R.string.mine_buy_vip_tip))
                            .setLeftButton(getString(R.string.no))
                            .setRightButton(getString(R.string.yes))
                            .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                @Override
                                public void onClickLeft() {

                                }

                                @Override
                                public void onClickRight() {
                                    Common.jumpVip(getContext());
                                }
                            }).show();
                    return;
                }

                MyAudioPlayListActivity.start(getContext());
                break;
            case R.id.click_fans:
                goActivity(getContext(), CuckooFollowAndFansActivity.class, 1);
                break;
            case R.id.click_follow:
                goActivity(getContext(), CuckooFollowAndFansActivity.class, 0);
                break;
            case R.id.click_look_history:
                intent = new Intent(getActivity(), UserLookHistoryActivity.class);
                startActivity(intent);
                break;
            // Both the owned and the not-owned noble panels open the same noble web page; only
            // their visibility differs.
            case R.id.mine_nuble_open_rl:
            case R.id.mine_nuble_un_open_rl:
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_nuble), ConfigModel.getInitData().getApp_h5().getNoble_url());
                break;
            case R.id.mine_my_dress_ll:
                // This is the only web page here opened with the extra fifth argument, which the
                // other calls do not pass.
                WebViewActivity.openH5Activity(
                        getContext(),
                        true,
                        getString(R.string.mine_dress_shop),
                        ConfigModel.getInitData().getApp_h5().getDress_up(),
                        true
                );
                break;
            case R.id.mine_wallet_market_ll:
                intent = new Intent(getActivity(), MyWallertActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_task_ll:
                intent = new Intent(getActivity(), MyTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_level_ll:
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_my_level), ConfigModel.getInitData().getApp_h5().getAnchor_level());

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after initView does nothing and later resumes reload the profile, so
        // counts and noble state update after returning from pages opened here.
        if (justIsInit) {

        } else {
            requestUserData();
        }
        // Cleared on every resume so every later resume triggers a request.
        justIsInit = false;
    }

    /**
     * Sends the profile request with the uId and uToken from the base class. Code 1 stores and
     * applies the data, code 10001 opens the re-login prompt, and any other code shows the server
     * message. Network errors are ignored and leave the page as it was.
     */
    private void requestUserData() {
        Api.getUserDataByMe(uId, uToken, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    // Stored before the UserModel check, so userCenterData is updated even if the
                    // session turns out to be missing.
                    userCenterData = jsonObj.getData();

                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    // A missing cached user means there is no local session, so the user is logged
                    // out and the views are not filled.
                    if (userModel == null) {
                        LoginUtils.doLoginOut(getContext());
                        return;
                    }

                    userModel.setAvatar(userCenterData.getAvatar());
                    userModel.setUser_nickname(userCenterData.getUser_nickname());
                    userModel.setIs_vip(userCenterData.getIs_vip());
                    // The cached model keeps auth status as a string, so the numeric is_auth is
                    // turned into text, e.g. 1 becomes "1".
                    userModel.setUser_auth_status(String.valueOf(userCenterData.getIs_auth()));
                    userModel.setLevel(userCenterData.getLevel());
                    userModel.setSignature(userCenterData.getSignature());

                    userModel.setIs_voice_online(userCenterData.getIs_voice_online());
                    userModel.setAge(userCenterData.getAge());
                    userModel.setProvince(userCenterData.getProvince());
                    userModel.setCity(userCenterData.getCity());
                    userModel.setIs_player(userCenterData.getIs_player());

                    // The cached user is saved before the views update, so other screens reading
                    // SaveData see the new avatar, nickname, VIP and role values even if this
                    // fragment is no longer shown.
                    SaveData.getInstance().saveData(userModel);

                    refreshUserData();
                } else if (jsonObj.getCode() == 10001) {
                    LogoutUtils.doAgainLogin(getContext(), getString(R.string.login_out_tip), getString(R.string.login_out_msg));
                } else {
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }


    /**
     * Runs from a network callback that can arrive after the user has left, so it stops if the
     * host activity is finishing or the fragment is detached. The detached check matters because
     * getString in initMineMenu needs an attached fragment.
     */
    private void refreshUserData() {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        avatarFramView.setBoderColor();
        // Avatar and frame are drawn together by the frame view; 90 is passed as its size
        // argument.
        avatarFramView.setAvatarData(userCenterData.getAvatar(), userCenterData.getUser_avatar_frame(), 90);
        ming_name.setText(userCenterData.getUser_nickname());
        // A server colour string must be in a form Color.parseColor accepts, such as "#ff0000"; an
        // empty or null value falls back to white.
        if (userCenterData.getUser_name_colors() != null && !TextUtils.isEmpty(userCenterData.getUser_name_colors())) {
            ming_name.setTextColor(Color.parseColor(userCenterData.getUser_name_colors()));
        } else {
            ming_name.setTextColor(Color.parseColor("#ffffff"));
        }


        count_follow.setText("" + userCenterData.getFocus_count());
        count_fans.setText("" + userCenterData.getFans_count());
        tv_user_id.setText("ID" + userCenterData.getId());


        // Each level badge shows only when its role flag is exactly the string "1"; any other
        // value, including null, hides it.
        accompanyLevelView.setVisibility("1".equals(userCenterData.getIs_player()) ? View.VISIBLE : View.GONE);
        userLevelView.setVisibility("1".equals(userCenterData.getIs_talker()) ? View.VISIBLE : View.GONE);

        // Level names are joined to "" so a null name shows as the text "null" instead of failing.
        accompanyLevelView.setUserLevelData("accompany", userCenterData.getSex(), "" + userCenterData.getPlayer_level_name(), userCenterData.getPlayer_level_img());
        userLevelView.setUserLevelData("user", userCenterData.getSex(), "" + userCenterData.getTalker_level_name(), userCenterData.getTalker_level_img());

        // The small noble badge is hidden when there is no image URL, but the image load still
        // runs either way.
        nubleIv.setVisibility(TextUtils.isEmpty(userCenterData.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(userCenterData.getNoble_img(), nubleIv);

        visitorCountTv.setText("" + userCenterData.getVisitors_count());

        // Only an is_noble of "1" shows the owned panel with image, name and expiry; every other
        // value shows the not-owned panel.
        if ("1".equals(userCenterData.getIs_noble())) {
            mineNubleOpenRl.setVisibility(View.VISIBLE);
            mineNubleUnOpenRl.setVisibility(View.GONE);
            GlideUtils.loadImgToView(userCenterData.getNoble_img(), mineNubleIv);
            mineNubleNameTv.setText(userCenterData.getNoble_name());
            mineNublePriceTv.setText("到期时间：" + userCenterData.getNoble_end_time());
            // The action text follows is_noble_renew: "0", "1" and "2" each set their own label.
            // Any other value leaves whatever text the view already had.
            if ("0".equals(userCenterData.getIs_noble_renew())) {
                mineNubleUpdateTv.setText("立即开通");
            } else if ("1".equals(userCenterData.getIs_noble_renew())) {
                mineNubleUpdateTv.setText("去保级");
            } else if ("2".equals(userCenterData.getIs_noble_renew())) {
                mineNubleUpdateTv.setText("去升级/保级");
            }
        } else {
            mineNubleOpenRl.setVisibility(View.GONE);
            mineNubleUnOpenRl.setVisibility(View.VISIBLE);
        }

        // Role flags are copied into the app-wide GlobalVariable so other screens can read them
        // without their own request.
        GlobalVariable.getInstance().isPlayer = userCenterData.getIs_player();
        GlobalVariable.getInstance().isTalker = userCenterData.getIs_talker();


        /**
         * 初始化菜单
         */
        initMineMenu();


    }


    /**
     * Rebuilds the menu from the current response and config, clearing it first so a repeat
     * refresh adds no duplicates. Example: audit off, is_player "1", is_guild 2 and is_auth 1 give
     * invite, family, order, received orders, certification, anchor center, union and settings, 8
     * entries; audit on with no roles gives family, order, certification and settings.
     */
    private void initMineMenu() {
        menuModelList.clear();
        // The invite entry and the task row appear only when the config's audit value is not 1.
        // Nothing here hides the task row again once it has been shown.
        if( ConfigModel.getInitData().getAndroid_audit() != 1){
            menuModelList.add(new MenuModelBean(R.mipmap.mine_invite_new_icon,getString(R.string.mine_invite_price), "invite"));
            mine_task_ll.setVisibility(View.VISIBLE);
        }

        menuModelList.add(new MenuModelBean(R.mipmap.mine_order_new_icon, "我的家族", "my_family"));
        menuModelList.add(new MenuModelBean(R.mipmap.mine_order_new_icon, getString(R.string.mine_my_order), "my_order"));

        if ("1".equals(userCenterData.getIs_player())) {
            menuModelList.add(new MenuModelBean(R.mipmap.mine_rec_order_new_icon, getString(R.string.mine_my_rec_order), "rec_order"));
        }

        menuModelList.add(new MenuModelBean(R.mipmap.mine_auth_new_icon, getString(R.string.mine_my_certification), "certification"));

        // The anchor center entry needs an is_guild greater than zero; the union entry needs an
        // is_auth of exactly 1.
        if (userCenterData.getIs_guild()>0) {
            menuModelList.add(new MenuModelBean(R.mipmap.mine_union_new_icon, "个播中心", "anchor_center"));
        }

        if(userCenterData.getIs_auth() == 1){
            menuModelList.add(new MenuModelBean(R.mipmap.mine_union_new_icon, getString(R.string.mine_anchor_union), "anchor"));
        }
        menuModelList.add(new MenuModelBean(R.mipmap.mine_sett_new_icon, getString(R.string.mine_setting), "setting"));

        // A full-list notify is used because entries can be added or dropped anywhere in the list
        // between refreshes.
        mineMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any profile request still in flight under the "getUserDataByMe" tag, so its
        // callback is less likely to touch this fragment after it is destroyed.
        OkGo.getInstance().cancelTag("getUserDataByMe");
    }
}

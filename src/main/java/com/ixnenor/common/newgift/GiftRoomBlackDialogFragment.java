/*
 * Bottom-anchored gift panel for a room that lets the user pick a gift, a count and one or more
 * recipients, then sends the gift through the server. Three pager tabs hold GiftPageFragment
 * instances of types 1, 2 and 3 (regular gifts, lucky bags, bag gifts), and the chosen gift
 * reaches this class as a CuckooSelectGiftEvent over EventBus. When the user is on mic, a
 * horizontal recipient list is loaded from the server and tracked by the parallel flag array
 * selUsers; otherwise the single toUserId is the target. clickSend checks the inputs, picks the
 * API by the current tab index, and shares one callback that blocks repeat sends and refreshes the
 * balances.
 */
package com.ixnenor.common.newgift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.CommonConfig;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.FragAdapter;
import com.ixnenor.common.bean.JsonRequest;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.event.CuckooSelectGiftEvent;
import com.ixnenor.common.event.EventRefreshBagCount;
import com.ixnenor.common.newgift.black.GiftNumWindow;
import com.ixnenor.common.newgift.code.bean.GiftModel;
import com.ixnenor.common.newgift.code.bean.JsonDoRequestGiftUserList;
import com.ixnenor.common.newgift.code.bean.JsonRequestDoGetWealthPage;
import com.ixnenor.common.newgift.view.GiftPageFragment;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.CommonTabLayoutUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.google.android.material.tabs.TabLayout;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers set the two listener interfaces through their setters before showing the dialog, because
 * every callback checks them for null and does nothing when they are unset.
 */
public class GiftRoomBlackDialogFragment extends DialogFragment implements View.OnClickListener {

    private GiftRoomDialogClickListen giftRoomDialogClickListen;
    /**
     * Fixed recipient: when not on mic it is the only target, and when on mic any list row with
     * the same user id starts out selected.
     */
    private final String toUserId;
    /**
     * Decides whether the recipient picker is built and shown, and whether clickSend takes
     * recipients from selUsers or from toUserId.
     */
    private boolean isOnMic;
    private View view;
    private QMUIViewPager giftViewPager;
    private TabLayout magicIndicator;

    private TextView tv_diamonds, tv_you_diamonds;
    private TextView btn_send;
    private TextView tv_count;
    private View mViewCountSelect;
    private RecyclerView userListRv;
    private TextView mTvSelectAllUser;

    private LinearLayout view_continue_send, view_click_continue_send;
    private LinearLayout mViewCharge;
    private TextView tv_count_down_number;

    /**
     * Kept as a string and passed to the send APIs unchanged; it starts at "1" to match the "x 1"
     * label set in initView.
     */
    private String giftCountNum = "1";


    /**
     * Same order and length as selUsers: index i of this list is the user whose flag is
     * selUsers[i].
     */
    private final List<JsonDoRequestGiftUserList.GiftUserListBean> mWheatBitUserList = new ArrayList<>();
    /**
     * Starts empty, so isSel returns false and getSendUID returns "" until requestGetUserList
     * replaces it with an array sized to the loaded list.
     */
    private boolean[] selUsers = new boolean[]{};
    /**
     * Position of the chosen gift within its grid page, as reported by the event; it stays -1
     * until the first gift is tapped.
     */
    private int nowSelectGiftPos = -1;
    /**
     * An empty or null id means no gift is chosen, and clickSend then stops with a prompt.
     */
    private String nowSelectGiftId;
    /**
     * Toggle state for the select-all button; single-row taps do not change it.
     */
    private boolean isSelectAllWheat = false;//是否全选
    private final ArrayList<String> mTitleDataList = new ArrayList<>();
    private BaseQuickAdapter selectToUserAdapter;
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private GiftPageFragment firstGiftPageFragment;//系统礼物
    private GiftPageFragment secondGiftPageFragment;//背包礼物
    private GiftPageFragment mLuckBagGiftPageFragment;//福袋
    private DoSendGiftListen doSendGiftListen;
    /**
     * True only while tab index 2 is showing; it changes the count window's options and triggers a
     * bag refresh after a successful send.
     */
    private boolean isMyGift;//是否是背包礼物
    /**
     * "1" gives the owner badge layout in the recipient rows, and any other value gives the host
     * and guest layout; it is read each time a row binds.
     */
    private String room_type = "1";
    private final String room_id;
    private LinearLayout ll_diamonds, ll_system;
    private TextView mTvBagGiftCount;
    /**
     * Current tab index (0 regular, 1 lucky bag, 2 bag), which clickSend uses to choose the send
     * API.
     */
    private int mSelectPagePos = 0;

    public void setRoomType(String room_type){
        this.room_type = room_type;
    }

    public GiftRoomBlackDialogFragment(String room_id, String toUserId, boolean isOnMic) {
        this.toUserId = toUserId;
        this.room_id = room_id;
        this.isOnMic = isOnMic;
        Log.d("GiftRoomBlackView-g", "" + isOnMic);
    }

    /**
     * What the fragment manager calls to restore the panel when the screen is recreated.
     */
    public GiftRoomBlackDialogFragment() {
        this(null, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored panel has lost its room, its user and its listener: it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is pinned to the bottom at full screen width with wrapped height, a
        // transparent background and no dim; clearing the decor padding makes the content really
        // span the width.
        view = inflater.inflate(R.layout.view_live_send_gift_dark_layout, container, false);
        //设置Dialog Style
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ScreenUtils.getScreenWidth();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setDimAmount(0f);
        }
        initView(view);
        return view;
    }


    private void initView(View view) {

        // The check keeps a rebuilt view from registering this instance with EventBus a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        magicIndicator = view.findViewById(R.id.gift_indicator);
        giftViewPager = view.findViewById(R.id.content_vp);
        tv_diamonds = view.findViewById(R.id.tv_diamonds);
        tv_you_diamonds = view.findViewById(R.id.tv_you_diamonds);
        btn_send = view.findViewById(R.id.tv_send);
        tv_count = view.findViewById(R.id.tv_count);
        mViewCountSelect = view.findViewById(R.id.click_count);
        tv_count = view.findViewById(R.id.tv_count);
        userListRv = view.findViewById(R.id.user_list);
        mTvSelectAllUser = view.findViewById(R.id.tv_all_user);
        view_continue_send = view.findViewById(R.id.view_continue_send);
        view_click_continue_send = view.findViewById(R.id.view_click_continue_send);
        tv_count_down_number = view.findViewById(R.id.tv_count_down_number);
        mViewCharge = view.findViewById(R.id.ll_charge);
        mTvBagGiftCount = view.findViewById(R.id.tv_bag_gift_count_total);
        ll_diamonds = view.findViewById(R.id.ll_diamonds);
        ll_system = view.findViewById(R.id.ll_system);
        LinearLayout giftSelectUserLayout = view.findViewById(R.id.gift_select_user_ll);
        tv_count.setText("x 1");
        initGiftViewPager();
        initViewRegister();
        getUserData();
        // The adapter is built before the request starts because the request callback calls
        // setNewData on selectToUserAdapter.
        if (isOnMic) {//上麦
            giftSelectUserLayout.setVisibility(View.VISIBLE);
            initChooseUser();
            requestGetUserList();
        }
    }


    private void initGiftViewPager() {
        // Titles and fragments are cleared so that a rebuild does not add duplicates; the two
        // lists must keep the same order, since onPageSelected and clickSend treat index 1 as
        // lucky bags and index 2 as bag gifts.
        mTitleDataList.clear();
        mTitleDataList.add(CommonConfig.getContext().getResources().getString(R.string.gift_title_gift_list));
        mTitleDataList.add("福袋");
        mTitleDataList.add(CommonConfig.getContext().getResources().getString(R.string.gift_title_gift_bag));

        mFragmentList.clear();
        //普通礼物 参数1
        firstGiftPageFragment = new GiftPageFragment().setType(1);
        mFragmentList.add(firstGiftPageFragment);
        //福袋 参数2
        mLuckBagGiftPageFragment = new GiftPageFragment().setType(2);
        mFragmentList.add(mLuckBagGiftPageFragment);
        //背包礼物 参数3
        secondGiftPageFragment = new GiftPageFragment().setType(3);
        mFragmentList.add(secondGiftPageFragment);
        FragAdapter adapter = new FragAdapter(getChildFragmentManager(), mFragmentList);
        giftViewPager.setAdapter(adapter);

        magicIndicator.setupWithViewPager(giftViewPager);//和viewpager关联
        CommonTabLayoutUtil.giftBlackTab(magicIndicator, mTitleDataList);


        giftViewPager.setOffscreenPageLimit(1);
        giftViewPager.setCurrentItem(0, true);
        giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change updates the tab index, swaps the recharge row for the bag total
                // label on the bag tab, and clears the current gift choice.
                mSelectPagePos = position;
                if (position == 2) {//背包礼物
                    isMyGift = true;
                    mViewCharge.setVisibility(View.GONE);
                    mTvBagGiftCount.setVisibility(View.VISIBLE);
                } else {
                    isMyGift = false;
                    mViewCharge.setVisibility(View.VISIBLE);
                    mTvBagGiftCount.setVisibility(View.GONE);
                }

                // Lucky bags always go out one at a time: the count is reset to "1" and the count
                // picker is disabled until another tab is chosen.
                if (position == 1) {//福袋
                    giftCountNum = "1";
                    tv_count.setText("x " + giftCountNum);
                    mViewCountSelect.setEnabled(false);
                } else {
                    mViewCountSelect.setEnabled(true);
                }

                // Without this reset, a gift id picked on one tab could be sent through another
                // tab's API.
                releaseGiftSelect();//重置选中的礼物
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 清空选择礼物状态
     */
    private void releaseGiftSelect() {

        // Clearing the id is enough to make clickSend refuse until a new gift event arrives.
        nowSelectGiftId = "";

        firstGiftPageFragment.unSelectGift();
        mLuckBagGiftPageFragment.unSelectGift();
        secondGiftPageFragment.unSelectGift();
    }

    private void initChooseUser() {
        userListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectToUserAdapter = new BaseQuickAdapter<JsonDoRequestGiftUserList.GiftUserListBean, BaseViewHolder>(R.layout.send_gif_user_item) {
            @Override
            protected void convert(BaseViewHolder helper, JsonDoRequestGiftUserList.GiftUserListBean item) {
                CircleImageView circleImageView = helper.getView(R.id.icon);
                RelativeLayout rl_roomer_location = helper.getView(R.id.rl_roomer_location);
                RelativeLayout rl_user_location = helper.getView(R.id.rl_user_location);
                TextView rl_roomer_location_tv = helper.getView(R.id.rl_roomer_location_tv);
                // With room_type "1", location 1 gets the labeled badge and every other row shows
                // its raw location. Otherwise locations 1 and 2 get labeled badges and the number
                // written last is location minus one, so a row at location 4 shows 3.
                if ("1".equals(room_type)) {
                    if (item.getLocation() == 1) {//房主
                        rl_roomer_location.setVisibility(View.VISIBLE);
                        rl_user_location.setVisibility(View.GONE);
                        rl_roomer_location.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_unselect);
                        rl_roomer_location_tv.setText("房主");
                    } else {
                        rl_roomer_location.setVisibility(View.GONE);
                        rl_user_location.setVisibility(View.VISIBLE);
                        rl_user_location.setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                        helper.setText(R.id.tv_location, item.getLocation() + "");
                    }
                } else {
                    //1主持 2嘉宾
                    if (item.getLocation() == 1 || item.getLocation() == 2) {
                        rl_roomer_location.setVisibility(View.VISIBLE);
                        rl_user_location.setVisibility(View.GONE);
                        rl_roomer_location.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_unselect);
                        rl_roomer_location_tv.setText(item.getLocation() == 1 ? "主持" : "嘉宾");
                    } else {
                        rl_roomer_location.setVisibility(View.GONE);
                        rl_user_location.setVisibility(View.VISIBLE);
                        rl_user_location.setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                        helper.setText(R.id.tv_location, item.getLocation() + "");
                    }
                    //显示的麦位号比location小1
                    helper.setText(R.id.tv_location, item.getLocation() - 1 + "");
                }

                // The highlight is read from selUsers by adapter position, which relies on
                // selUsers being rebuilt to the list length each time data is set.
                if (selUsers[helper.getAdapterPosition()]) {
                    circleImageView.setBorderColor(getResources().getColor(R.color.admin_app_color));
                    if (item.getLocation() == 1 || (!"1".equals(room_type) && item.getLocation() == 2)) {
                        rl_roomer_location.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_select);
                    } else {
                        rl_user_location.setBackgroundResource(R.drawable.bg_live_gift_user_select);
                    }
                } else {
                    circleImageView.setBorderColor(getResources().getColor(R.color.gift_user_unselect_color));
                    if (item.getLocation() == 1) {
                        rl_roomer_location.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_unselect);
                    } else {
                        rl_user_location.setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                    }
                }

                BGViewUtil.loadUserIcon(item.getAvatar(), circleImageView);
            }
        };
        userListRv.setAdapter(selectToUserAdapter);

        selectToUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips one recipient's flag and rebinds all rows so the borders and backgrounds
                // follow the new state.
                if (selUsers[position]) {
                    selUsers[position] = false;
                } else {
                    selUsers[position] = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initViewRegister() {

        // Both the recharge text and the diamond row hand off to the host through
        // giftRoomDialogClickListen and do nothing when no listener is set.
        view.findViewById(R.id.tv_rechange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftRoomDialogClickListen != null) {
                    giftRoomDialogClickListen.onClickRecharge();
                }
            }
        });

        ll_diamonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftRoomDialogClickListen != null) {
                    giftRoomDialogClickListen.onClickRecharge();
                }
            }
        });

        ll_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARIntentCommon.jumpTask();
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });

        // Cancels the countdown first so its onFinish does not hide the continue-send panel during
        // this send, then reuses the normal send path.
        view_click_continue_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                clickSend();
            }
        });
        mTvSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is set to the inverse of the current toggle, and then the toggle
                // flips: the first tap selects all rows and the next one clears them.
                for (int i = 0; i < mWheatBitUserList.size(); i++) {
                    selUsers[i] = !isSelectAllWheat;
                }
                isSelectAllWheat = !isSelectAllWheat;
                selectToUserAdapter.notifyDataSetChanged();
            }
        });

        mViewCountSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new count window is created on each tap and is given isMyGift, so the choices
                // it offers can differ on the bag tab.
                GiftNumWindow giftNumWindow = new GiftNumWindow(getContext());
                giftNumWindow.showDialog(giftNumWindow, mViewCountSelect, isMyGift);
                giftNumWindow.setSelectItemListener(new GiftNumWindow.SelectItemListener() {
                    @Override
                    public void onGiftSelectListener(String giftNum) {
                        String tempGiftNum = giftNum;
                        // An empty choice on the bag tab means "all": the count is taken from the
                        // selected bag gift's own giftnum.
                        if (TextUtils.isEmpty(giftNum) && isMyGift) {//全部
                            if (nowSelectGiftPos != -1 && secondGiftPageFragment.getListGiftModel().size() > nowSelectGiftPos) {
                                if (secondGiftPageFragment.getSelectPage() != 0) {
                                    //每页8个礼物
                                    int index = secondGiftPageFragment.getSelectPage() * 8 + nowSelectGiftPos;
                                    tempGiftNum = ((GiftModel) secondGiftPageFragment.getListGiftModel().get(index)).getGiftnum();
                                } else {
                                    tempGiftNum = ((GiftModel) secondGiftPageFragment.getListGiftModel().get(nowSelectGiftPos)).getGiftnum();
                                }
                            } else {
                                // Falls back to one when no bag gift is selected or its position
                                // is past the end of the list.
                                tempGiftNum = "1";
                            }
                        }
                        giftCountNum = tempGiftNum;
                        tv_count.setText("x " + giftCountNum);
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });
            }
        });

    }

    /**
     * 获取打赏用户列表
     */
    private void requestGetUserList() {
        // Loads the room's recipient list and ignores the reply if the fragment is no longer
        // attached. On success it replaces the list, rebuilds selUsers at the same length with
        // only the rows matching toUserId set, and hands the list to the adapter.
        Api.doGetGiftEarningsUser(room_id, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, Response response) {
                if (!isAdded()) {
                    return;
                }
                JsonDoRequestGiftUserList json = (JsonDoRequestGiftUserList) JsonDoRequestGiftUserList.getJsonObj(s, JsonDoRequestGiftUserList.class);
                if (json.isOk()) {
                    mWheatBitUserList.clear();
                    mWheatBitUserList.addAll(json.getList());
                    selUsers = new boolean[mWheatBitUserList.size()];
                    for (int i = 0; i < mWheatBitUserList.size(); i++) {
                        if (mWheatBitUserList.get(i).getUser_id().equals(toUserId)) {
                            selUsers[i] = true;
                        } else {
                            selUsers[i] = false;
                        }
                    }
                    selectToUserAdapter.setNewData(mWheatBitUserList);
                    selectToUserAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取钻石信息
     */
    public void getUserData() {
        // Fetches the two balances and shows them only when the response code is 1; it runs once
        // at startup and again after every successful send.
        Api.doRequestGetWealthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!isAdded()) {
                    return;
                }
                JsonRequestDoGetWealthPage json = (JsonRequestDoGetWealthPage) JsonRequestDoGetWealthPage.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                if (json.getCode() == 1) {
                    tv_diamonds.setText(json.getCoin());
                    tv_you_diamonds.setText(json.getFriend_coin());
                }
            }
        });
    }

    /**
     * 点击打赏
     */
    private void clickSend() {
        // The checks run in a fixed order: no send already in flight, a gift chosen, at least one
        // recipient, and then the tab-specific self check and API call.
        if (!mRequestSendFinish) {//防重复点击
            return;
        }

        if (TextUtils.isEmpty(nowSelectGiftId)) {
            ToastUtils.showLong(R.string.text_common1);
            return;
        }

        // Comma-joined ids when taken from the list, or the single toUserId when not on mic.
        String sendUID = "";//选取打赏用户之后要传送的user_id

        if (isOnMic) {
            if (!isSel()) {
                ToastUtils.showShort(getContext().getResources().getString(R.string.please_select_user));
                return;
            }
            sendUID = getSendUID();
        } else {
            if (TextUtils.isEmpty(toUserId)) {
                ToastUtils.showShort(getContext().getResources().getString(R.string.please_select_user));
                return;
            }
            sendUID = (toUserId);
        }

        // Bag gifts use their own endpoint, which has no extra empty argument, and no self check
        // runs on this tab.
        if (mSelectPagePos == 2) {//背包礼物
            Api.sendBagGift(room_id, String.valueOf(nowSelectGiftId), sendUID, giftCountNum, sendGiftCallback);
        } else if (mSelectPagePos == 0) {

            String toSendId = SaveData.getInstance().getId();

            // Compares the user's own id with the whole joined string, so this only matches when
            // exactly that one user is selected.
            if (toSendId.equals(getSendUID())) {
                ToastUtils.showLong(getContext().getResources().getString(R.string.please_cant_send_self));
                return;
            }

            Api.sendGift(room_id, "", String.valueOf(nowSelectGiftId), sendUID, giftCountNum, sendGiftCallback);

        } else if (mSelectPagePos == 1) {//福袋

            // Also rejects the send when the user's own id is one of the recipient ids;
            // for example, own id "12" with recipients "5,12" is refused.
            if (Arrays.asList(sendUID.split(",")).contains(SaveData.getInstance().getId())) {
                ToastUtils.showLong(getContext().getResources().getString(R.string.please_cant_send_self));
                return;
            }
            Api.sendLuckBagGift(room_id, "", String.valueOf(nowSelectGiftId), sendUID, giftCountNum, sendGiftCallback);
        }
    }

    //送礼物的状态 网络请求完成了之后才允许运行送礼物
    private boolean mRequestSendFinish = true;

    /**
     * One shared callback serves all three send APIs. onBefore clears mRequestSendFinish and
     * onAfter sets it again when the request ends, so taps that come in meanwhile return early
     * from clickSend.
     */
    private final JsonCallback sendGiftCallback = new JsonCallback() {
        @Override
        public Context getContextToJson() {
            return GiftRoomBlackDialogFragment.this.getContext();
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            // Send requests are not cancelled in onDestroy, so this guard stops a late reply from
            // touching views after the fragment has been removed.
            if (!isAdded()) {
                return;
            }
            // The body is parsed twice: JsonRequest supplies code and msg, and the fastjson object
            // reads the extra "count" field used for the total value label.
            JsonRequest json = JsonRequest.getJsonObj(s);
            JSONObject jsonObject = JSON.parseObject(s);

            // Code 1 notifies the host, refreshes the bag page when a bag gift was sent, updates
            // the total value label and reloads balances. Code 10002 opens a dialog whose confirm
            // button opens recharge, and any other code shows the server message.
            if (json.getCode() == 1) {
                if (doSendGiftListen != null) {
                    doSendGiftListen.onSuccess();
                }

                if (isMyGift) {
                    secondGiftPageFragment.refreshBagData();
                }

                // Updated after every successful send, although the label is only visible on the
                // bag tab.
                mTvBagGiftCount.setText(String.format(Locale.CHINA, "礼物总价值:%s", jsonObject.getString("count")));

                getUserData();
                view_continue_send.setVisibility(View.VISIBLE);
                countDownTimer.start();
            } else if (json.getCode() == 10002) {
                YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(GiftRoomBlackDialogFragment.this.getContext());
                dialog.setContent("余额不足，请去充值~", "取消", "去充值");
                dialog.show();
                dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        ARIntentCommon.jumpRechange();
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
            } else {
                ToastUtils.showLong(json.getMsg());
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            // After the base handling, the exception message is shown as a toast.
            ToastUtils.showLong(e.getMessage());
        }

        @Override
        public void onBefore(BaseRequest request) {
            super.onBefore(request);
            mRequestSendFinish = false;
        }

        @Override
        public void onAfter(String s, Exception e) {
            super.onAfter(s, e);
            mRequestSendFinish = true;
        }
    };


    @Override
    public void onClick(View v) {
    }

    /**
     * 点击礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSelectGiftEvent(CuckooSelectGiftEvent giftEvent) {
        // Runs on the main thread; it only stores the id and position and does not check which tab
        // the event came from.
        nowSelectGiftId = giftEvent.getGiftId();
        nowSelectGiftPos = giftEvent.getSelectPos();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBagCountEvent(EventRefreshBagCount countEvent) {
        // Guards against an event arriving before the label has been looked up in initView, since
        // registration happens before the findViewById calls.
        if (mTvBagGiftCount == null) {
            return;
        }
        mTvBagGiftCount.setText(String.format(Locale.CHINA, "礼物总价值:%s", countEvent.count));
    }

    //是否有选中
    private boolean isSel() {
        // Returns true as soon as one flag is set; an empty array gives false.
        boolean flag = false;
        for (int i = 0; i < selUsers.length; i++) {
            if (selUsers[i]) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private String getSendUID() {
        // Joins the ids of the selected rows in list order with commas; for example, rows A, B, C
        // with B and C selected give "B,C", and no selection gives "".
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < mWheatBitUserList.size(); i++) {
            if (selUsers[i]) {
                if (!TextUtils.isEmpty(userIds.toString())) {
                    userIds.append(",");
                }
                userIds.append(mWheatBitUserList.get(i).getUser_id());
            }
        }
        Log.i("礼物", "getSendUID: " + userIds.toString());
        return userIds.toString();
    }

    //计时器
    private final CountDownTimer countDownTimer = new CountDownTimer(5000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_count_down_number.setText(millisUntilFinished / 100 + "");
        }

        @Override
        public void onFinish() {
            view_continue_send.setVisibility(View.GONE);
            countDownTimer.cancel();
        }
    };


    /**
     * Called after each successful send response, before the bag refresh and balance reload.
     */
    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen) {
        this.doSendGiftListen = doSendGiftListen;
    }

    public void setGiftRoomDialogClickListen(GiftRoomDialogClickListen giftRoomDialogClickListen) {
        this.giftRoomDialogClickListen = giftRoomDialogClickListen;
    }

    /**
     * Cancels pending OkGo requests under these two tags; send requests are left running and
     * depend on the isAdded check in their callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag("doGetGiftEarningsUser");
        OkGo.getInstance().cancelTag("doRequestGetWealthPageInfo");
        EventBus.getDefault().unregister(this);
    }


    /**
     * Implemented by the host to handle both the recharge text and the diamond row.
     */
    public interface GiftRoomDialogClickListen {
        void onClickRecharge();
    }


    /**
     * Called only when a send response has code 1.
     */
    public interface DoSendGiftListen {
        void onSuccess();
    }

}

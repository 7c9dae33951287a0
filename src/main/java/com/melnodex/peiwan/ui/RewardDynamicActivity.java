/*
 * Shows one dynamic (post) in detail. The screen has an author header, the text with highlighted
 * @-mentions and an image or video banner, and below it a switchable list of either comments or
 * likers. Users can like the post, comment or reply, delete or report a comment, toggle a
 * blacklist on the author and send gift rewards. initView inflates the shared headView and wires
 * the banner and both adapters, and initCommon ends by selecting the comment tab, which moves
 * headView into that adapter and loads a page. initData loads both lists and the post itself. The
 * fields page and ListType decide what requestGetData fetches and which list it fills, and replyId
 * decides whether a send is a reply or a new comment.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.SendGiftUtils;
import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.DynamicGoodsAdapter;
import com.melnodex.peiwan.adapter.DynamicNewCommonAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.CuckooShareDialog;
import com.melnodex.peiwan.dynamic.bean.ImageListBean;
import com.melnodex.peiwan.dynamic.bean.JsonRequestDoGetDynamicCommonList;
import com.melnodex.peiwan.im.IMHelp;
import com.melnodex.peiwan.inter.MenuDialogClick;
import com.melnodex.peiwan.json.AtUserBean;
import com.melnodex.peiwan.json.JsonRequestDoGetDynamicZanList;
import com.melnodex.peiwan.json.JsonRequestRewardDynamic;
import com.melnodex.peiwan.json.RewardDynamic;
import com.melnodex.peiwan.modle.DynamicCommonListModel;
import com.melnodex.peiwan.modle.LiveUserSetModel;
import com.melnodex.peiwan.modle.NormalSendGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.utils.GiftUtils;
import com.melnodex.peiwan.utils.NickNameUtils;
import com.melnodex.peiwan.utils.TextColorUtils;
import com.melnodex.peiwan.utils.Utils;
import com.melnodex.peiwan.widget.GiftAnimationContentView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 打赏动态页面
 */
public class RewardDynamicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra key holding the dynamic's id; initView reads it into dynamicId, which every
     * request below sends.
     */
    public static final String DYNAMIC_ID = "DYNAMIC_ID";

    /**
     * Intent extra key name; the gift panel opens on load only while isShowGiftDialog is true.
     */
    public static final String IS_SHOWGIFT_DIALOG = "IS_SHOWGIFT_DIALOG";

    @BindView(R.id.portrait_iv)
    ImageView rewardHeadIv;
    @BindView(R.id.reward_islike_iv)
    ImageView rewardIsLikeIv;
    /**
     * Backing data for the banner, rebuilt by toSetRewardData as either the post's images or a
     * single entry holding the video cover.
     */
    private ArrayList<ImageListBean> bannerData = new ArrayList<>();
    @BindView(R.id.reward_nickname_tv)
    TextView rewardNickNameTv;
    @BindView(R.id.sex_age_usa)
    UserInfoLabelView userSexAgeView;
    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;
    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;
    TextView rewardContentTv;
    RelativeLayout rewardImgRl;

    XBanner rewardBanner;
    TextView rewardImgIndTv;
    TextView timeTv;
    TextView locationTv;
    @BindView(R.id.goodsRecycleView)
    RecyclerView GoodsRecycleView;
    /**
     * Likers adapter, backed directly by zanList, so getZanList mutates that list and then calls
     * notifyDataSetChanged.
     */
    private DynamicGoodsAdapter dynamicGoodsAdapter;
    @BindView(R.id.contentRecycleView)
    RecyclerView ContentRecycleView;
    /**
     * Comments adapter, backed directly by commonList in the same way.
     */
    private DynamicNewCommonAdapter dynamicCommonAdapter;
    /**
     * Gift animation container; initView starts its handler and onDestroy stops it.
     */
    private GiftAnimationContentView ll_gift_content;
    private TextView tvGoodsNum, tvEvaluateNum;
    private String dynamicId;
    /**
     * Stays null until getRewardData succeeds; the like button, the gift panel and toRewardDynamic
     * all dereference it.
     */
    private RewardDynamic rewardData;
    private String user_nickname;
    private String uid;
    /**
     * Total number of banner pages as text, used by the banner's page listener to draw the
     * "current/total" indicator.
     */
    private String imgSize;
    @BindView(R.id.et_input)
    EditText et_input;
    /**
     * Id of the comment being replied to. When it is empty, the keyboard's send action posts a new
     * comment instead of a reply, and a successful reply clears it.
     */
    private String replyId;
    /**
     * 1-based page number shared by both lists. onLoadMoreRequested increments it, and a new
     * comment, a reply, a delete or a tab switch resets it to 1. Page 1 responses clear the target
     * list and refresh its count.
     */
    private int page = 1;

    private List<ImageListBean> imgList;
    /**
     * Gift senders shown for the post: toSetRewardData keeps at most the first 8, while
     * toSetFollwData copies the whole list.
     */
    private List<RewardDynamic.GiftUserListBean> giftUserList = new ArrayList<>();

    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    /**
     * Created anew on each showSendGiftView; toRewardDynamic calls it again to refresh bag data
     * after a successful reward.
     */
    private GiftNormalWhiteView giftDialogFragment;
    /**
     * When true, the first successful post load opens the gift panel (unless the post is the
     * viewer's own) and then resets it to false.
     */
    private boolean isShowGiftDialog = false;

    /**
     * Built in toSetRewardData from the author's uid and blacklist flag, handed to the share
     * dialog, and flipped by toMoveBlackList.
     */
    private TargetUserData targetUserData;
    private int is_black;
    /**
     * Header view inflated once and moved between the two adapters by doClickAdapter, so it shows
     * above whichever list is active.
     */
    private View headView;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_reward_dynamic;
    }

    @Override
    protected void initSet() {

    }

    /**
     * Header widgets must be found before initXbanner and initCommon run, because initCommon ends
     * in setectCommit, which styles tvEvaluateNum and attaches headView.
     */
    @Override
    protected void initView() {
        // Makes the status bar translucent and then asks for dark status-bar icons so they stay
        // visible over a light layout.
        QMUIStatusBarHelper.translucent(this);//沉浸式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        dynamicId = getIntent().getStringExtra(DYNAMIC_ID);
        isShowGiftDialog = getIntent().getBooleanExtra(IS_SHOWGIFT_DIALOG, false);
        // Inflated with no parent because it is attached later as an adapter header rather than to
        // the window.
        headView = LayoutInflater.from(RewardDynamicActivity.this).inflate(R.layout.dynamic_detail_head_layout, null);
        rewardContentTv = headView.findViewById(R.id.reward_content_tv);
        rewardImgRl = headView.findViewById(R.id.reward_video_img_rl);
        rewardBanner = headView.findViewById(R.id.reward_img_banner);
        videoPlayerIv = headView.findViewById(R.id.reward_video_play_img);
        rewardImgIndTv = headView.findViewById(R.id.front_tv);
        locationTv = headView.findViewById(R.id.location);
        timeTv = headView.findViewById(R.id.item_tv_time);
        tvEvaluateNum = headView.findViewById(R.id.tv_evaluate_num);
        tvGoodsNum = headView.findViewById(R.id.tv_goods_num);
        // The two tab labels route to onClick, which switches between the comment and like lists.
        tvEvaluateNum.setOnClickListener(this);
        tvGoodsNum.setOnClickListener(this);
        ll_gift_content = findViewById(R.id.ll_gift_content);
        // Starts the animation queues that pushGiftMsg and toRewardDynamic feed; onDestroy stops
        // both.
        ll_gift_content.startHandel();
        svga_view.startSvgAHandel();
        initXbanner();
        initCommon();

    }

    /**
     * Builds both list adapters and their click handling, sets up the comment box's send action,
     * then selects the comment tab, which triggers its first load.
     */
    private void initCommon() {

        // The adapter holds commonList itself, so later clear and addAll calls on that list show
        // up after notifyDataSetChanged.
        dynamicCommonAdapter = new DynamicNewCommonAdapter(commonList);
        // Both adapters register this activity as their load-more listener, so onLoadMoreRequested
        // serves whichever list is visible.
        dynamicCommonAdapter.setOnLoadMoreListener(this, ContentRecycleView);

        dynamicCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击条目
                String nickname = commonList.get(position).getUserInfo().getUser_nickname();
                //回复xxx
                et_input.setHint(RewardDynamicActivity.this.getString(R.string.reply) + nickname);
                //回复评论
                replyId = commonList.get(position).getId();
                KeyboardUtils.showSoftInput(et_input);

            }
        });

        dynamicCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the avatar child is handled here; other child views of a comment item
                    // do nothing.
                    case R.id.item_iv_avatar:
                        //点击头像
                        String uid = "" + commonList.get(position).getUid();
                        Common.jumpUserPage(getNowContext(), uid);
                        break;
                }
            }
        });
        dynamicCommonAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-press opens the delete-or-report menu for that comment.
                doUserClickSelectAction(commonList.get(position));
                // Returning true consumes the long press, so the item click (reply mode) does not
                // also fire.
                return true;
            }
        });
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        dynamicCommonAdapter.disableLoadMoreIfNotFullPage();

        dynamicGoodsAdapter = new DynamicGoodsAdapter(zanList);
        dynamicGoodsAdapter.setOnLoadMoreListener(this, GoodsRecycleView);

        dynamicGoodsAdapter.disableLoadMoreIfNotFullPage();

        dynamicGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both the liker's avatar and name open that user's page.
                    case R.id.iv_headImg:
                    case R.id.tv_name:
                        String uid = "" + zanList.get(position).getUid();
                        Common.jumpUserPage(getNowContext(), uid);
                        break;
                }
            }
        });


        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is the value of EditorInfo.IME_ACTION_SEND, the keyboard's send key.
                if (actionId == 4) {
                    //软键盘发送：有回复对象则回复，否则发表评论
                    if (TextUtils.isEmpty(replyId)) {
                        clickPublishCommon();
                    } else {
                        replyCommon();
                    }
                    // Returning true consumes the send action so the keyboard does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });


        // Makes the comment tab the default: it styles the tabs, attaches headView to the comment
        // adapter and requests the current page.
        setectCommit();
    }

    /*用户点击的选项*/
    private void doUserClickSelectAction(DynamicCommonListModel dynamicCommonListModel) {
        final List<LiveUserSetModel> actions = new ArrayList<LiveUserSetModel>();

        // The comment's uid is compared with the stored login id, so a null uid in the model would
        // fail here.
        if (dynamicCommonListModel.getUid().equals(SaveData.getInstance().id)) {
            actions.add(new LiveUserSetModel(RewardDynamicActivity.this.getString(R.string.delete), 1));//删除
        } else {
            //举报
            actions.add(new LiveUserSetModel(RewardDynamicActivity.this.getString(R.string.report), 2));
        }


        List<String> actionTitles = new ArrayList<>();
        for (LiveUserSetModel set : actions) {
            actionTitles.add(set.getTitle());
        }

        // Titles keep the same order as actions, so the menu's index `which` maps straight back to
        // its LiveUserSetModel.
        String[] aryTitles = actionTitles.toArray(new String[actionTitles.size()]);

        Common.showBottomMenuListDialog(getNowContext(), aryTitles, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                int action = actions.get(which).getAction();
                switch (action) {
                    case 1://删除
                        deleteCommon(dynamicCommonListModel.getId());
                        break;
                    case 2://举报
                        Intent toReport=new Intent(getNowContext(), ReportNewActivity.class);
                        // The report screen receives the commenter's uid, not the comment id.
                        toReport.putExtra("REPORT_USER_ID",dynamicCommonListModel.getUid());
                        startActivity(toReport);
                        break;
                }
            }
        }).build().show();

    }

    /**
     * Deletes a comment by id. On code 1 it reloads the active list from page 1; any other
     * code shows the server message.
     */
    private void deleteCommon(String id) {
        Api.deleteDynamicCommon( id, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (StringUtils.toInt(base.getCode()) == 1) {
                    page = 1;
                    requestGetData();
                } else {
                    ToastUtils.showLong(base.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Shared by both adapters: it advances the shared page and loads the next page of whichever
     * list ListType selects.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }

    /**
     * Sets up the banner's image loading, its page indicator, and tap-to-play for video posts.
     */
    private void initXbanner() {
        //Xbanner数据初始化
        rewardBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView custom_imageview_layout = view.findViewById(R.id.custom_imageview_layout);
                ImageListBean imageData = (ImageListBean) model;
                // Each banner model is an ImageListBean from bannerData; its img URL is loaded
                // with Glide.
                GlideUtils.loadImgToView(imageData.getImg(), custom_imageview_layout);
            }
        });

        rewardBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are 0-based, so the second of three images shows "2/3".
                rewardImgIndTv.setText((position + 1) + "/" + imgSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        rewardBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //点击了轮播图
                if (videoPlayerIv.getVisibility() == View.VISIBLE) {
                    //如果是真的可以播放的视频的话
                    Intent videoIntent = new Intent(RewardDynamicActivity.this, CuckooSmallVideoPlayerActivity.class);
                    videoIntent.putExtra("VIDEO_URL", rewardData.getVideo_url());
                    videoIntent.putExtra("COVER_URL", rewardData.getCover_url());
                    startActivity(videoIntent);
                }
            }
        });

    }

    /*回复评论*/
    private void replyCommon() {
        String content = et_input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong(getString(R.string.please_input_content));
            return;
        }


        Api.doRequestReplyCommon( content, dynamicId, replyId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // On success it clears the text, restores the default hint and empties replyId so
                // the next send is a new comment. It then hides the keyboard and reloads the
                // active list from page 1.
                if (StringUtils.toInt(base.getCode()) == 1) {
                    ToastUtils.showLong("" + base.getMsg());
                    et_input.setText("");
                    et_input.setHint(getString(R.string.say_something) + "...");
                    replyId = "";
                    KeyboardUtils.hideSoftInput(RewardDynamicActivity.this);

                    page = 1;
                    requestGetData();
                } else {
                    ToastUtils.showLong(base.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    /*发表评论*/
    private void clickPublishCommon() {
        String content = et_input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong(getString(R.string.please_input_content));
            return;
        }

        Api.doRequestPublishCommon( SaveData.getInstance().getId(), SaveData.getInstance().getToken(), content, dynamicId,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (StringUtils.toInt(base.getCode()) == 1) {
                            ToastUtils.showLong("" + base.getMsg());
                            et_input.setText("");
                            // Resetting page to 1 makes the reload clear commonList and refresh
                            // the comment count, so the new comment appears in a fresh first page.
                            page = 1;
                            KeyboardUtils.hideSoftInput(RewardDynamicActivity.this);
                            setectCommit();
                        } else {
                            ToastUtils.showLong(base.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Selects the active list: 0 for comments, 1 for likes. setectCommit and selectGood set it,
     * and requestGetData reads it.
     */
    private int ListType = 0;

    /**
     * Loads the shared page into the list ListType selects; callers set page first (reset or
     * increment) to get a refresh or the next page.
     */
    private void requestGetData() {
        if (ListType == 0) {
            getCommonList();
        } else {
            getZanList();
        }
    }

    /*点赞数据*/
    private void getZanList() {
        Api.doRequestGetDynamicZanList( dynamicId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestDoGetDynamicZanList data = (JsonRequestDoGetDynamicZanList) JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicZanList.class);

                        if (StringUtils.toInt(data.getCode()) == 1) {
                            // Page 1 replaces the list, and the like tab label shows that first
                            // page's size, e.g. "<label> 10" when 10 likers come back.
                            if (page == 1) {
                                zanList.clear();
                                tvGoodsNum.setText(getString(R.string.do_goods) + " " + data.getData().size());
                            }
                            zanList.addAll(data.getData());
                            // An empty page means no more data, so load-more is ended and switched
                            // off; otherwise the footer is reset for the next request.
                            if (data.getData().size() == 0) {
                                dynamicGoodsAdapter.loadMoreEnd();
                                dynamicGoodsAdapter.setEnableLoadMore(false);
                            } else {
                                dynamicGoodsAdapter.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showLong(data.getMsg());
                        }
                        // Runs even when the code is not 1, so the adapter redraws after an error
                        // toast too.
                        dynamicGoodsAdapter.notifyDataSetChanged();
                    }
                });

    }


    private List<DynamicCommonListModel> commonList = new ArrayList<>();

    /*评论数据*/
    private void getCommonList() {
        Api.doRequestGetDynamicCommonList(dynamicId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("GetDynamicCommonList", s);

                        JsonRequestDoGetDynamicCommonList list = (JsonRequestDoGetDynamicCommonList) JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicCommonList.class);

                        if (StringUtils.toInt(list.getCode()) == 1) {
                            if (page == 1) {
                                commonList.clear();
                                tvEvaluateNum.setText(RewardDynamicActivity.this.getString(R.string.comment) + " " + list.getList().size());
                            }
                            commonList.addAll(list.getList());
                            // An empty page ends and disables load-more for the comment list.
                            if (list.getList().size() == 0) {
                                dynamicCommonAdapter.loadMoreEnd();
                                dynamicCommonAdapter.setEnableLoadMore(false);
                            } else {
                                dynamicCommonAdapter.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showLong(list.getMsg());
                        }
                        dynamicCommonAdapter.notifyDataSetChanged();
                    }
                });

    }

    private List<JsonRequestDoGetDynamicZanList.DynamicZanListModel> zanList = new ArrayList<>();


    @Override
    protected void onUserLeaveChatRoom(String msgContent) {

    }


    /**
     * Loads both lists at page 1 so both tab counts are filled, then shows a loading dialog and
     * fetches the post with a full bind (type 0).
     */
    @Override
    protected void initData() {
        getZanList();
        getCommonList();

        showLoadingDialog(getString(R.string.loading));
        getRewardData(0);
    }

    /**
     * Fetches the post. Type 0 binds the whole header through toSetRewardData; any other type only
     * refreshes the like icon and gift users through toSetFollwData, as the like and reward paths
     * do. The loading dialog is hidden on both success and error.
     */
    private void getRewardData(int type) {
        Api.getDynamicData(dynamicId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestRewardDynamic jsonrequest = JSON.parseObject(s, JsonRequestRewardDynamic.class);
                if (jsonrequest.getCode() == 1) {
                    rewardData = jsonrequest.getData();
                    if(type==0){ toSetRewardData(rewardData);}
                    else{ toSetFollwData(rewardData);}
                    if (isShowGiftDialog) {
                        // A user cannot reward their own post: the check shows a toast and returns
                        // before the gift panel opens.
                        if(SaveData.getInstance().id.equals(rewardData.getUid())){
                            ToastUtils.showShort(getString(R.string.cant_reward_self));
                            isShowGiftDialog = false;
                            return;
                        }
                        showSendGiftView();
                        isShowGiftDialog = false;
                    }

                } else {
                    ToastUtils.showShort(jsonrequest.getMsg());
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
     * Light refresh after a like or reward: it updates the like icon from is_like (1 means liked)
     * and replaces the gift user list with every sender.
     */
    private void toSetFollwData(RewardDynamic data) {
        if (StringUtils.toInt(data.getIs_like()) == 1) {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }

        giftUserList.clear();
        giftUserList.addAll(data.getGift_user_list());
    }


    /**
     * Binds the full header: author info and level labels, mention-highlighted text, the banner,
     * up to 8 gift senders, time and city, like state, and the data the share dialog needs.
     */
    private void toSetRewardData(RewardDynamic data) {
        Utils.loadHttpIconImg(this, data.getAvatar(), rewardHeadIv,0);
        user_nickname = data.getUser_nickname();
        uid = data.getUid();
        is_black = data.getIs_black();
        rewardNickNameTv.setText(user_nickname);
        NickNameUtils.setNickNameColor(rewardNickNameTv,data.getUser_name_colors());
        userSexAgeView.setDatas("sex", data.getSex(), data.getAge() + "");
        // Each level label is shown only when the post carries an image for that level.
        accompanyLevelView.setVisibility(!TextUtils.isEmpty(data.getPlayer_level_img()) ? View.VISIBLE : View.GONE);
        userLevelView.setVisibility(!TextUtils.isEmpty(data.getTalker_level_img()) ? View.VISIBLE : View.GONE);
        accompanyLevelView.setUserLevelData("accompany", data.getSex(), data.getPlayer_level_name() + "", data.getPlayer_level_img());
        userLevelView.setUserLevelData("user", data.getSex(), data.getTalker_level_name() + "", data.getTalker_level_img());

        // Text is set only when non-empty. Mentions come from two parallel comma-separated fields
        // that getAtNameBean pairs up, and LinkMovementMethod makes the colored spans clickable.
        if (!TextUtils.isEmpty(data.getMsg_content())) {
            List<AtUserBean> atUserList = getAtNameBean(data.getAt_user_nickname(), data.getAt_uid());//@的某个用户
            SpannableStringBuilder spanString = new TextColorUtils().getAtName(atUserList, data.getMsg_content());//文字中@的位置变色
            rewardContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            rewardContentTv.setText(spanString);
        }

        imgList = data.getImg_list();
        bannerData.clear();
        // Images take priority: with 3 images the banner gets all three, the play icon is hidden,
        // the indicator reads "1/3" and imgSize becomes "3".
        if (imgList.size() > 0) {

            rewardImgRl.setVisibility(View.VISIBLE);
            videoPlayerIv.setVisibility(View.GONE);
            bannerData.addAll(imgList);
            rewardImgIndTv.setText("1" + "/" + imgList.size());
            imgSize = imgList.size() + "";
        } else if (!TextUtils.isEmpty(data.getCover_url())) {
            rewardImgRl.setVisibility(View.VISIBLE);
            videoPlayerIv.setVisibility(View.VISIBLE);
            ImageListBean imageListBean = new ImageListBean();
            imageListBean.setImg(data.getCover_url());
            bannerData.add(imageListBean);
            rewardImgIndTv.setText("1" + "/" + 1);
            imgSize = 1 + "";
        } else {
            rewardImgRl.setVisibility(View.GONE);
        }
        rewardBanner.setBannerData(R.layout.banner_mormal_layout, bannerData);
        rewardBanner.startAutoPlay();


        giftUserList.clear();
        // Copies at most the first 8 gift senders; the loop stops at 8 or at the list's end,
        // whichever comes first.
        for (int i = 0; i < data.getGift_user_list().size() && i < 8; i++) {
            giftUserList.add((RewardDynamic.GiftUserListBean) data.getGift_user_list().get(i));
        }

        timeTv.setText(data.getPublish_time());
        locationTv.setText(data.getPublish_time());

        // The city line is shown only when the post has a city.
        if(!TextUtils.isEmpty(data.getCity())){
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(data.getCity());

        }else{
            locationTv.setVisibility(View.GONE);
            locationTv.setText(data.getCity());
        }

        // is_like equal to 1 selects the filled thumbs-up icon; any other value selects the
        // outline one.
        if (StringUtils.toInt(data.getIs_like()) == 1) {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        } else {
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }
        // Feeds the share dialog and the blacklist toggle with the author's uid and current
        // blacklist flag.
        targetUserData = new TargetUserData();
        targetUserData.setUid("" + uid);
        targetUserData.setIs_black(is_black);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Handles the bound header buttons plus the two tab labels that initView registered on
     * headView.
     */
    @Override
    @OnClick({R.id.reward_back_iv, R.id.reward_islike_iv, R.id.spot_iv, R.id.portrait_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reward_back_iv:
                this.finish();
                break;
            case R.id.portrait_iv:
                Common.jumpUserPage(RewardDynamicActivity.this, "" + uid);
                break;
            case R.id.reward_islike_iv:
                // Needs rewardData loaded. On success it re-reads the post with type 1 to update
                // the like icon and reloads the like list at the current page.
                if (rewardData == null) {
                    break;
                }
                Api.doRequestDynamicLike(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "" + rewardData.getId(),
                        new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                                if (StringUtils.toInt(base.getCode()) == 1) {
                                    getRewardData(1);
                                    getZanList();
                                }
                            }
                        });
                break;
            case R.id.spot_iv:
                // The share dialog gets targetUserData with its black-button flag off; a blacklist
                // click from the dialog still calls toMoveBlackList.
                if (targetUserData == null) {
                    break;
                }
                targetUserData.setHaveBlackBtn(false);
                CuckooShareDialog dialog = new CuckooShareDialog(RewardDynamicActivity.this, targetUserData, "");
                dialog.setShareUrl(CommonUtils.getShareInviteUrl());
                dialog.show();
                dialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
                    @Override
                    public void onDeleteVideoListener(String videoId) {

                    }

                    @Override
                    public void onClickBlackListener() {
                        toMoveBlackList();
                    }
                });
                break;
            case R.id.tv_evaluate_num:
                // The tab labels call the same switch methods that initCommon used for the default
                // tab.
                setectCommit();
                break;
            case R.id.tv_goods_num:
                selectGood();
                break;
        }
    }

    /**
     * Switches to the like tab: sets ListType to 1, highlights the like label, clears the comment
     * label's background, then rebinds and reloads.
     */
    private void selectGood() {
        ListType = 1;
        tvGoodsNum.setTextColor(Color.parseColor("#9563F7"));
        tvEvaluateNum.setTextColor(Color.parseColor("#999999"));
        tvGoodsNum.setBackgroundResource(R.drawable.bg_dynamic_select);
        tvEvaluateNum.setBackgroundResource(0);
        doClickAdapter();
    }

    /**
     * Switches to the comment tab, the mirror of selectGood with ListType set to 0.
     */
    private void setectCommit() {
        ListType = 0;
        tvEvaluateNum.setTextColor(Color.parseColor("#9563F7"));
        tvGoodsNum.setTextColor(Color.parseColor("#999999"));
        tvEvaluateNum.setBackgroundResource(R.drawable.bg_dynamic_select);
        tvGoodsNum.setBackgroundResource(0);

        doClickAdapter();
    }

    /**
     * Shows one RecyclerView and hides the other, then loads the selected list. Both layout
     * managers are recreated on each switch.
     */
    private void doClickAdapter() {
        ContentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        GoodsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        if (ListType == 0) {
            // headView is removed from both adapters before being added to the active one; a view
            // already attached elsewhere would throw when added as a header.
            dynamicGoodsAdapter.removeAllHeaderView();
            dynamicCommonAdapter.removeAllHeaderView();
            dynamicCommonAdapter.addHeaderView(headView);
            ContentRecycleView.setVisibility(View.VISIBLE);
            GoodsRecycleView.setVisibility(View.GONE);
            ContentRecycleView.setAdapter(dynamicCommonAdapter);
        } else {

            dynamicCommonAdapter.removeAllHeaderView();
            dynamicGoodsAdapter.removeAllHeaderView();
            dynamicGoodsAdapter.addHeaderView(headView);

            ContentRecycleView.setVisibility(View.GONE);
            GoodsRecycleView.setVisibility(View.VISIBLE);
            GoodsRecycleView.setAdapter(dynamicGoodsAdapter);
        }
     // Loads the first page into the newly selected list; page is reset on a tab switch.
     page = 1;
     requestGetData();
    }


    /**
     * Asks the server to toggle the blacklist on the author. On success it flips the local
     * is_black flag and mirrors the change in the IM blacklist: a previous value of 1 removes the
     * author, anything else adds them. The IM results are ignored.
     */
    private void toMoveBlackList() {
        Api.doRequestBlackUser(SaveData.getInstance().id, SaveData.getInstance().token, "" + uid,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (base.getCode() == 1) {
                            if (targetUserData.getIs_black() == 1) {
                                targetUserData.setIs_black(0);
                                //请求取消黑名单
                                IMHelp.deleteBlackUser("" + uid, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });
                            } else {
                                targetUserData.setIs_black(1);
                                IMHelp.addBlackUser("" + uid, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                    }
                });
    }


    /**
     * Opens the gift panel aimed at the post's author. When a gift is chosen it is sent through
     * SendGiftUtils, and only when that succeeds is it recorded as a reward on this dynamic.
     */
    protected void showSendGiftView() {

        giftDialogFragment =new GiftNormalWhiteView(getNowContext(),""+rewardData.getUid(),"6");
        giftDialogFragment.setNickNamw(""+user_nickname);
        giftDialogFragment.setDoSendGiftListen(new GiftNormalWhiteView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String liveType, String gift_id,  boolean isBag) {
                String liveUid="1";
                SendGiftUtils.toSendGift(liveUid, rewardData.getUid(), gift_id, liveType, isBag, new SendGiftUtils.SendGiftListener() {
                    @Override
                    public void onSendGiftListener(LiveGiftToBean bean) {
                        // Recording the reward on the dynamic happens only after SendGiftUtils
                        // reports success.
                        toRewardDynamic( gift_id, liveType, isBag);
                    }

                    @Override
                    public void onSendGiftRechargeLostener() {
                        // When the balance is insufficient, a confirm dialog offers to jump to
                        // recharge; cancel does nothing.
                        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(getNowContext());
                        dialog.setContent(getString(R.string.money_insufficient), getString(R.string.cancel), getString(R.string.to_rechange));
                        dialog.show();
                        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onCancleClickListener() {

                            }

                            @Override
                            public void onConfimClickListener() {
                                ARIntentCommon.jumpRechange();
                            }
                        });
                    }

                    ;
                });
            }
        });
        giftDialogFragment.show(getSupportFragmentManager(),"");

    }



    /**
     * Records a gift as a reward on this dynamic. isBag chooses the bag-gift endpoint over the
     * purchased-gift one, and the call sends the author uid and dynamic id. On code 1 it refreshes
     * the panel's bag, plays the gift animation, refreshes the like and gift-user data with type
     * 1, and queues an SVGA effect when the response names one. The server message is shown as a
     * toast whatever the result.
     */
    public void toRewardDynamic( String gift_id, String deviceType, boolean isBag) {
        Api.toReSendGift(!isBag ? "/gift_api/send_gift_giving" : "/gift_api/send_gift_bag_giving", rewardData.getUid()+"", "1", rewardData.getId()+"",
                gift_id, deviceType, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LiveSendGiftBackBean bean = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                        if (bean.getCode() == 1) {
                            giftDialogFragment.requestBagData();
                            CustomMsgPrivateGift msg = new CustomMsgPrivateGift();
                            msg.fillData(bean.getData());
                            if (ll_gift_content != null) {
                                pushGiftMsg(msg);
                            }
                            getRewardData(1);
                            String svg = bean.getData().getProp_svga();
                            if (!TextUtils.isEmpty(svg)) {
                                NormalSendGiftMsg giftMsg = new NormalSendGiftMsg();
                                giftMsg.setSvga(svg);
                                svga_view.addSvgAGiftMsg(giftMsg);
                            }
                        }
                        ToastUtils.showLong(bean.getMsg());
                    }
                });
    }

    /**
     * Turns the gift message into an animation model and queues it on the gift content view
     * started in initView.
     */
    private void pushGiftMsg(CustomMsgPrivateGift msg) {

        GiftAnimationModel giftAnimationModel = GiftUtils.getGiftModel(msg);
        if (ll_gift_content != null) {
            ll_gift_content.addGift(giftAnimationModel);
        }
    }


    public List<AtUserBean> getAtNameBean(String at_user_nickname, String at_uid) {
        String[] nameString = at_user_nickname.split(",");
        String[] idString = at_uid.split(",");
        List<AtUserBean> beans = new ArrayList<>();
        for (int i = 0; i < nameString.length; i++) {
            beans.add(new AtUserBean(idString[i], "@" + nameString[i]));
        }
        return beans;
    }

    /**
     * Stops the SVGA and gift animation handlers that initView started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }

    }

    /**
     * Play icon inside headView; toSetRewardData makes it visible only for video posts, and the
     * banner tap checks that visibility to decide whether to open the player.
     */
    ImageView videoPlayerIv;
}

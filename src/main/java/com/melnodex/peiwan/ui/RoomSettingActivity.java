/*
 * Drives a screen that either creates a live room or edits an existing one, chosen by the "model"
 * intent extra and by PARAM_ROOM_TYPE, where type 5 hides the theme picker and relabels the notice
 * field. In create mode it fetches the theme list and the background list. In edit mode it fetches
 * the current room info, which fills the fields and then, for non-5 types, triggers the theme
 * fetch so the saved theme can be preselected. User input accumulates in fields: name, notice,
 * uploaded cover URL, background id, theme and lock/password. Creation goes through a microphone
 * permission request, then validation, then createRoom; editing validates and sends
 * updateVoiceSetting from the save button.
 */
package com.melnodex.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.PathUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.RoomSettingThemeAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.event.UpdateRoomSettingMessages;
import com.melnodex.peiwan.json.RoomSettingThemeBean;
import com.melnodex.peiwan.modle.BackGroudList;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.ui.fragment.AdminSetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RoomSettingActivity extends BaseActivity {

    /**
     * Intent extra key for the room type; it reads as 0 when absent, and the value 5 removes both
     * the theme picker and the theme requirement in validation.
     */
    public static final String PARAM_ROOM_TYPE = "PARAM_ROOM_TYPE";
    /**
     * Request code for RoomBackgroundActivity; onActivityResult reads the "bacground" extra for
     * it, while the cover picker uses the literal code 188.
     */
    public static final int ROOM_BACKGROUND = 1235;

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    //房间封面
    @BindView(R.id.room_icon_iv)
    ImageView roomIconIv;
    //房间名称
    @BindView(R.id.room_setting_room_name_et)
    EditText roomSettingRoomNameEt;
    //房间公告
    @BindView(R.id.room_setting_room_tip_et)
    EditText roomSettingRoomTipEt;
    //房间背景
    @BindView(R.id.room_setting_background_tv)
    TextView roomSettingBacIdTv;
    //房间锁
    @BindView(R.id.room_setting_lock_iv)
    ImageView roomSettingLockIv;
    //房间密码
    @BindView(R.id.room_setting_pwd_et)
    EditText roomSettingPwdEt;
    //房间主题
    @BindView(R.id.room_setting_theme_rv)
    RecyclerView roomSettingThemeRv;
    //创建房间
    @BindView(R.id.room_setting_creat_room_ll)
    TextView roomSettingCreatTv;
    //房间管理员
    @BindView(R.id.room_setting_admin_ll)
    LinearLayout roomSettingAdminLl;
    //主持管理
    @BindView(R.id.room_setting_host_ll)
    LinearLayout roomSettingHostLl;
    //房间信息管理
    @BindView(R.id.room_setting_room_info_ll)
    LinearLayout roomSettingInfoLl;
    /**
     * Row made visible only when editing a room whose type is not 5; creation mode hides it.
     */
    @BindView(R.id.room_setting_clock_ll)
    LinearLayout roomSettingClockLl;
    /**
     * Title above the notice field; for type 5 it is relabelled to anchor features.
     */
    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    /**
     * Container of the theme grid, hidden for type 5.
     */
    @BindView(R.id.view_room_theme)
    ViewGroup view_room_theme;
    /**
     * Backing list handed to the adapter once; it is only mutated in place (clear/addAll,
     * setSelect) followed by a notify, so the adapter keeps seeing the same instance.
     */
    private final List<RoomSettingThemeBean.DataBean> themeList = new ArrayList<>();
    private RoomSettingThemeAdapter roomSettingThemeAdapter;
    /**
     * Theme id sent to the server; -1 means none chosen and fails validation unless the type is 5.
     * Set by a tap in the grid or by setThemeSelect.
     */
    private int themeId = -1;
    private String roomId;
    private String userId, groupId;
    /**
     * Background id sent to the server; empty fails validation. Filled from the first listed
     * background (create), from room info (edit), or from the background picker.
     */
    private String roomBacId = "";
    /**
     * Password text, re-read from the field when the lock is toggled and when saving.
     */
    private String roomPwdStr = "";
    /**
     * Lock flag, 1 for locked and -1 for unlocked; drives the checkbox icon and is sent as-is by
     * updateVoiceSetting.
     */
    private int isLock = -1;
    /**
     * Mode string from the intent: "creat" for creation, "edit" adds the save button.
     */
    private String model;
    private PremissionDialog voicePremissionDialog;


    //图片
    private FileUploadUtils mFileUploadUtils;
    /**
     * Picker result; the cover is uploaded from it, and validation relies only on roomThumbUrl.
     */
    private List<LocalMedia> selectList;
    /**
     * Cover URL sent to the server, taken from the upload result or from room info.
     */
    private String roomThumbUrl;
    private String roomNameStr;
    private String roomTipStr;
    /**
     * Theme id read from room info; 0 means nothing to preselect, so getThemeData then only
     * refreshes the grid.
     */
    private int selectThemeId = 0;
    private int mParamRoomType;


    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_setting;
    }

    @Override
    protected void initView() {
        /*沉浸式状态栏*/
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        mParamRoomType = getIntent().getIntExtra(PARAM_ROOM_TYPE, 0);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        model = getIntent().getStringExtra("model");
        // The live-creation title is used only when creating a type 5 room; every other case uses
        // the room settings title.
        if ("creat".equals(model) && mParamRoomType == 5) {
            qmuiTopBar.setTitle("创建直播");
        } else {
            qmuiTopBar.setTitle(getString(R.string.room_setting));
        }

        //上传图片
        mFileUploadUtils = new FileUploadUtils(getNowContext());

        // Creation hides the management rows and shows the create button.
        if ("creat".equals(model)) {
            roomSettingClockLl.setVisibility(View.GONE);
            roomSettingAdminLl.setVisibility(View.GONE);
            roomSettingInfoLl.setVisibility(View.GONE);
            roomSettingCreatTv.setVisibility(View.VISIBLE);
            if (mParamRoomType == 5) {
                view_room_theme.setVisibility(View.GONE);
                tv_notice_title.setText("主播特色");
                roomSettingRoomTipEt.setHint("请输入主播特色");
            } else {
                // Themes are fetched only when the picker is shown; type 5 skips it.
                getThemeData();
            }
            // Backgrounds are fetched so a default background id exists without opening the
            // picker.
            getBackGroundData();
        } else {
            if (mParamRoomType != 5) {
                roomSettingClockLl.setVisibility(View.VISIBLE);
            } else {
                view_room_theme.setVisibility(View.GONE);
                tv_notice_title.setText("主播特色");
                roomSettingRoomTipEt.setHint("请输入主播特色");
            }
            roomSettingCreatTv.setVisibility(View.GONE);
            roomSettingInfoLl.setVisibility(View.VISIBLE);
            // Host and admin rows are made visible only when the creator id from the intent
            // matches the logged-in user id; a null extra leaves them untouched.
            String create_id = getIntent().getStringExtra("create_id");
            if (create_id != null && create_id.equals(SaveData.getInstance().getId())) {
                roomSettingHostLl.setVisibility(View.VISIBLE);
                roomSettingAdminLl.setVisibility(View.VISIBLE);
            }

            roomId = getIntent().getStringExtra("roomid");
            userId = getIntent().getStringExtra("userid");
            groupId = getIntent().getStringExtra("groupid");
            // Room info is requested with the "userid" extra, not with roomId.
            getLiveRoomInfo(userId);
        }

        // Only "edit" gets a save button; a non-"creat" model that is not "edit" still loads the
        // room but has no way to save.
        if ("edit".equals(model)) {
            Button rightButton = qmuiTopBar.addRightTextButton(getString(R.string.save), R.id.right_btn);
            rightButton.setOnClickListener(this);
            rightButton.setTextColor(Color.parseColor("#333333"));
        }


        // The adapter is built here, after the fetches above were started; their callbacks call
        // roomSettingThemeAdapter, so it must exist by the time they run.
        initThemeRv();
    }

    private void initThemeRv() {

        // Four themes per row.
        roomSettingThemeRv.setLayoutManager(new GridLayoutManager(getNowContext(), 4));
        roomSettingThemeAdapter = new RoomSettingThemeAdapter(getNowContext(), themeList);
        roomSettingThemeRv.setAdapter(roomSettingThemeAdapter);
        roomSettingThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped item is marked and every other item cleared, then
                // the whole grid is refreshed so the old selection is redrawn. Example: tapping
                // position 2 sets themeId to item 2's id.
                for (int i = 0; i < themeList.size(); i++) {
                    if (i == position) {
                        themeId = themeList.get(i).getId();
                        themeList.get(i).setSelect(true);
                    } else {
                        themeList.get(i).setSelect(false);
                    }
                }
                roomSettingThemeAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.room_icon_info_rl, R.id.room_setting_lock_iv, R.id.room_setting_creat_room_ll, R.id.room_setting_admin_ll, R.id.room_setting_background_ll, R.id.room_setting_host_ll, R.id.room_setting_room_info_ll})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.right_btn:
                editRoomInfo();
                break;
            case R.id.room_icon_info_rl:
                clickRoomIconInfo();
                break;
            case R.id.room_setting_lock_iv:
                clickRoomSettingLock();
                break;
            // The create button does not create directly; it first requests the microphone
            // permission, which then leads to validation.
            case R.id.room_setting_creat_room_ll:
                toCheckVoicePermission();
                break;
            // Admin and host rows open the same screen with the same extras, differing only in the
            // isAdminSett flag.
            case R.id.room_setting_admin_ll:
                clickSettingHost(true);
                break;
            case R.id.room_setting_background_ll:
                clickSettingBackground();
                break;
            case R.id.room_setting_host_ll:
                clickSettingHost(false);
                break;
            case R.id.room_setting_room_info_ll:
                clickRoomDetailData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String sig) {

    }

    /**
     * 房间管理
     */
    private void clickSettingHost(boolean isAdminSett) {
        Intent intent = new Intent(getNowContext(), AdminSetActivity.class);
        // roomId, userId and groupId come from the intent in edit mode; these rows are hidden in
        // create mode where those fields stay null.
        intent.putExtra("id", roomId);
        intent.putExtra("voiceId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isAdminSett", isAdminSett);
        startActivity(intent);
    }

    private void clickRoomDetailData() {
        Intent intent = new Intent(getNowContext(), RoomDetailActivity.class);
        intent.putExtra("VOICE_ID", userId);
        startActivity(intent);
    }

    /**
     * 房间加密管理
     */
    private void clickRoomSettingLock() {
        // Toggling from unlocked to locked requires a non-empty password; toggling back clears the
        // field. Example: isLock -1 and field "123456" gives isLock 1 and the checked icon. The
        // six-character rule is checked only when saving.
        roomPwdStr = roomSettingPwdEt.getText().toString().trim();
        if (isLock == -1) {
            if (TextUtils.isEmpty(roomPwdStr)) {
                ToastUtils.showShort(getString(R.string.create_room_password_verity));
                return;
            }
            isLock = 1;
        } else {
            roomSettingPwdEt.setText("");
            isLock = -1;
        }
        editLockIvState();
    }

    /**
     * 选择封面
     */
    private void clickRoomIconInfo() {
        // Single-image gallery pick whose result comes back with request code 188.
        PictureSelector.create(RoomSettingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    /**
     * 选择背景
     */
    private void clickSettingBackground() {
        Intent intent = new Intent(this, RoomBackgroundActivity.class);
        startActivityForResult(intent, ROOM_BACKGROUND);

    }

    /**
     * Runs only in "creat" mode. Checks, in order, name, notice, theme (non-5 only), cover and
     * background; the first failure shows a toast and stops. Lock and password are neither checked
     * nor sent here.
     */
    private void createRoomParamCheck() {
        roomNameStr = roomSettingRoomNameEt.getText().toString().trim();
        roomTipStr = roomSettingRoomTipEt.getText().toString().trim();
        if ("creat".equals(model)) {
            if (TextUtils.isEmpty(roomNameStr)) {
                ToastUtils.showShort(getString(R.string.create_room_name_verity));
                return;
            }
            if (TextUtils.isEmpty(roomTipStr)) {
                ToastUtils.showShort(getString(R.string.create_room_note_verity));
                return;
            }
            if (mParamRoomType != 5) {
                if (themeId == -1) {
                    ToastUtils.showShort(getString(R.string.create_room_theme_verity));
                    return;
                }
            }
            // The cover passes only once a URL is known.
            if (TextUtils.isEmpty(roomThumbUrl)) {
                ToastUtils.showShort(getString(R.string.create_room_thumb_verity));
                return;
            }
            if (TextUtils.isEmpty(roomBacId)) {
                ToastUtils.showShort(getString(R.string.create_room_background_verity));
                return;
            }
            // The loading dialog is hidden by createRoom's callbacks on both success and error.
            showLoadingDialog(getString(R.string.create_live));
            createRoom();
        }
    }

    /**
     * 修改房间锁icon状态
     */
    private void editLockIvState() {
        roomSettingLockIv.setImageResource(isLock == -1 ? R.mipmap.checkbox_off_icon : R.mipmap.checkbox_on_icon);
    }


    /**
     * 创建直播
     */
    private void createRoom() {
        // On code 1 the caller receives RESULT_OK and the screen closes. Any other code shows the
        // server message and keeps the screen open; onError only hides the dialog.
        Api.creatLiveSetting(roomNameStr, roomTipStr, roomThumbUrl, themeId, roomBacId, mParamRoomType, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showShort(json.getMsg());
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
     * 修改房间信息
     */
    private void editRoomInfo() {
        // Same checks as creation, plus the password rule: when locked, the trimmed password must
        // be non-empty and exactly six characters. Example: "12345" with isLock 1 fails with the
        // count toast. When unlocked, the field's text is still sent as roomPwdStr.
        roomNameStr = roomSettingRoomNameEt.getText().toString().trim();
        roomTipStr = roomSettingRoomTipEt.getText().toString().trim();
        roomPwdStr = roomSettingPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(roomNameStr)) {
            ToastUtils.showShort(getString(R.string.create_room_name_verity));
            return;
        }
        if (TextUtils.isEmpty(roomTipStr)) {
            ToastUtils.showShort(getString(R.string.create_room_note_verity));
            return;
        }
        if (mParamRoomType != 5) {
            if (themeId == -1) {
                ToastUtils.showShort(getString(R.string.create_room_theme_verity));
                return;
            }
        }
        if (TextUtils.isEmpty(roomThumbUrl)) {
            ToastUtils.showShort(getString(R.string.create_room_thumb_verity));
            return;
        }
        if (TextUtils.isEmpty(roomBacId)) {
            ToastUtils.showShort(getString(R.string.create_room_background_verity));
            return;
        }
        if (isLock == 1 && TextUtils.isEmpty(roomPwdStr)) {
            ToastUtils.showShort(getString(R.string.create_room_password_verity));
            return;
        }
        if (isLock == 1 && roomPwdStr.length() != 6) {
            ToastUtils.showShort(getString(R.string.create_room_password_count_verity));
            return;
        }

        showLoadingDialog("正在保存房间信息");
        LogUtils.dTag("updateVoiceSetting", (roomNameStr + "=" + roomTipStr + "=" + roomThumbUrl + "=" + themeId + "=" + roomBacId + "=" + isLock));
        Api.updateVoiceSetting(roomId, roomNameStr, roomTipStr, roomThumbUrl, themeId, roomBacId, isLock, roomPwdStr, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // On success an UpdateRoomSettingMessages event is posted so subscribers can
                // refresh, then the screen closes without setting a result.
                if (json.getCode() == 1) {
                    UpdateRoomSettingMessages updateRoomSettingMessages = new UpdateRoomSettingMessages();
                    EventBus.getDefault().post(updateRoomSettingMessages);
                    finish();
                } else {
                    ToastUtils.showShort(json.getMsg());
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
     * 获取主题数据
     */
    private void getThemeData() {
        Api.getThemeData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Replaces the grid contents with the server list. When room info supplied a
                // theme, it is marked as selected, which also sets themeId, so an edited room
                // passes the theme check without a tap.
                RoomSettingThemeBean json = new Gson().fromJson(s, RoomSettingThemeBean.class);
                if (json.getCode() == 1) {
                    List<RoomSettingThemeBean.DataBean> list = json.getData();
                    themeList.clear();
                    themeList.addAll(list);

                    if (selectThemeId == 0) {
                        roomSettingThemeAdapter.notifyDataSetChanged();
                    } else {
                        setThemeSelect(selectThemeId);
                    }
                } else {
                    // A non-1 code only shows the message; the grid keeps its previous contents.
                    ToastUtils.showShort(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });

    }

    /**
     * 获取直播间数据
     */
    private void getLiveRoomInfo(String voiceId) {
        // The second and third arguments, 1 and an empty string, are passed through to the API
        // unchanged.
        Api.getLiveRoomInfo(voiceId, 1, "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveRoomInfoBean json = JSON.parseObject(s, LiveRoomInfoBean.class);
                if (json.getCode() == 1) {
                    roomSettingRoomNameEt.setText(json.getVoice().getTitle());
                    roomSettingRoomTipEt.setText(json.getVoice().getAnnouncement());
                    GlideUtils.loadImgToView(json.getVoice().getVoice_avatar(), roomIconIv);
                    // Stored as the theme to preselect once the theme list arrives.
                    selectThemeId = json.getVoice().getVoice_type();
                    roomBacId = json.getVoice().getVoice_bg() + "";
                    roomThumbUrl = json.getVoice().getVoice_avatar();
                    String voice_status = json.getVoice().getVoice_status();
                    String voice_psd = json.getVoice().getVoice_psd();
                    // voice_status "1" means locked; the stored password is put back into the
                    // field so a save without changes still passes the password checks.
                    if ("1".equals(voice_status)) {
                        isLock = 1;
                        roomSettingPwdEt.setText(voice_psd);
                    } else {
                        isLock = -1;
                    }
                    editLockIvState();
                    // The theme fetch is started only after room info arrives, so selectThemeId is
                    // already known when setThemeSelect runs.
                    if (mParamRoomType != 5) {
                        getThemeData();
                    }
                } else {
                    // A failed code or a network error closes the screen, since there is nothing
                    // to edit.
                    ToastUtils.showShort(json.getMsg());
                    finish();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showShort(getString(R.string.load_room_error));
                finish();
            }
        });
    }

    private void getBackGroundData() {
        // Only the first background becomes the default; a non-1 code or an empty list leaves
        // roomBacId unchanged. No error handler is overridden here.
        Api.getBackGroundList(SaveData.getInstance().id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("背景", "onSuccess: " + s);
                BackGroudList backGroudList = new Gson().fromJson(s, BackGroudList.class);
                if (backGroudList.getCode() == 1) {
                    if (backGroudList.getVoice_bg_list().size() > 0) {
                        roomBacId = backGroudList.getVoice_bg_list().get(0).getId();
                    }
                }
            }
        });
    }

    /**
     * 设置主题选择状态
     */
    private void setThemeSelect(int themeId) {
        // Sets themeId only when an item with a matching id exists; otherwise every item is
        // cleared and themeId keeps its earlier value. The field is qualified because the
        // parameter shares its name.
        for (int i = 0; i < themeList.size(); i++) {
            if (themeList.get(i).getId() == themeId) {
                RoomSettingActivity.this.themeId = themeList.get(i).getId();
                themeList.get(i).setSelect(true);
            } else {
                themeList.get(i).setSelect(false);
            }
        }
        roomSettingThemeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; any exception raised while handling a result
        // is caught and printed.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case 188:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Upload starts only for a non-empty selection. The callback takes the
                        // first uploaded URL as the cover, shows the local file in the cover view
                        // and hides the dialog.
                        if (selectList.size() > 0 && mFileUploadUtils != null) {
                            showLoadingDialog("正在加载...");
                            mFileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, resultList -> {
                                roomThumbUrl = resultList.get(0);
                                GlideUtils.loadImgToView(PathUtils.getLocalMediaPath(selectList.get(0)), roomIconIv);
                                hideLoadingDialog();
                            });
                        }

                        break;
                    case ROOM_BACKGROUND:
                        // The returned background id is stored and also shown as-is in the
                        // background text view.
                        roomBacId = data.getStringExtra("bacground");
                        roomSettingBacIdTv.setText(roomBacId);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creation needs RECORD_AUDIO; validation runs only when every requested permission was
     * granted, and a partial grant shows the dialog instead.
     */
    public void toCheckVoicePermission() {
        /*
         * 检测麦克风权限
         */
        XXPermissions.with(this)
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            createRoomParamCheck();
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanent and temporary denial lead to the same dialog.
                        if (never) {
                            showNoPermissionDialog(permissions);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }
                });
    }

    private void showNoPermissionDialog(List<String> permissions) {
        // Returns early while a dialog is already showing, so repeated denials do not stack
        // dialogs.
        if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) {
            return;
        }
        voicePremissionDialog = new PremissionDialog(getNowContext(), "语音聊天需要麦克风，请授权我们使用麦克风权限");
        voicePremissionDialog.show();
        voicePremissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                // Confirming opens the system permission page for the denied permissions.
                XXPermissions.startPermissionActivity(RoomSettingActivity.this, permissions);
            }
        });
    }
}

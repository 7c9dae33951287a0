/*
 * Composes and publishes a post made of text, either up to nine images or one video, an optional
 * location, mentioned users and a category. Picked media lives in selectList, which is handed to
 * the grid adapter. selectType records whether that list holds images or a video, and maxSelectNum
 * caps it. Publishing runs clickPushDynamic and then uploadImgAndVideo, which uploads the media
 * (and, for a video, a cover frame) and calls toPush only from its success callbacks; toPush then
 * sends every collected field in one request. Location, mentions and gallery picks come back
 * through onActivityResult, keyed by request code.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.PathUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FullyGridLayoutManager;
import com.melnodex.peiwan.adapter.GridImageAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.PushDynamicDialog;
import com.melnodex.peiwan.event.RefreshMessageEvent;
import com.melnodex.peiwan.helper.ImageUtil;
import com.melnodex.peiwan.json.AtUserBean;
import com.melnodex.peiwan.utils.ContactEditText;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.DynamicClassModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PushDynamicActivity extends BaseActivity {

    /**
     * Request code for the location picker, whose result carries the addressName, addressLat and
     * addressLot extras.
     */
    public final static int LOCATION = 3020;
    /**
     * Request code for the mention picker, whose result carries a serializable AtUserBean under
     * atUserBean.
     */
    public final static int AT_FRIEND = 3021;
    /**
     * Handed to the adapter in initView, so the grid shows changes here after
     * notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap on picks: 9 for images and 1 for video. clickSelectVideo sets it before the gallery
     * opens, and onActivityResult uses it to trim results.
     */
    private int maxSelectNum = 9;
    /**
     * Type code sent with the post: 0 for text only, 1 for images, 2 for video, as chosen in
     * uploadImgAndVideo.
     */
    private int fileType = 0;
    /**
     * PictureMimeType code of the media kind now being picked; -1 means nothing is chosen.
     */
    private int selectType = -1;
    private GridImageAdapter adapter;
    private FileUploadUtils cuckooFileUploadUtils;
    private String uploadVideoUrl = "", uploadImgUrl = "", uploadVideoThmbUrl = "";
    /**
     * Kind used by the previous pick. clickSelectVideo compares it with selectType to decide
     * whether the old selection must be dropped.
     */
    private int laseType = -1;
    /**
     * Empty strings mean no location or no category, and they are sent to the server as they are.
     */
    private String city = "", lat = "", lot = "", mClassId = "";

    @BindView(R.id.push_dynamic_location_tv)
    TextView location;


    @BindView(R.id.push_dynamic_at_tv)
    TextView dynamicAtTv;


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.et_input)
    ContactEditText mEtInput;

    @BindView(R.id.title)
    View title;

    @BindView(R.id.tv_dynamic_class)
    TextView tv_dynamic_class;

    /**
     * Read from the input at the moment of publishing, so toPush sends exactly what was typed when
     * the button was pressed.
     */
    private String content;

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A single uploader is used for the images, the video and the video's cover frame.
        cuckooFileUploadUtils = new FileUploadUtils(getNowContext());
        // The grid shows four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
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

    /**
     * Grid callbacks: the add tile opens the media type dialog, and a deletion copies the
     * adapter's remaining items back into selectList.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showDialog();
        }

        @Override
        public void onDeleteClick(int position, List<LocalMedia> list) {
            selectList.clear();
            selectList.addAll(list);
            // Only forget the media type once nothing is left selected
            if (selectList.size() == 0) {
                selectType = -1;
            }
        }

        @Override
        public void onDeleteClick(int position) {

        }
    };

    @OnClick({R.id.push_dynamic_location_rl, R.id.push_dynamic_at_rl, R.id.view_dynamic_class, R.id.tv_cancel, R.id.tv_push, R.id.rl_input})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_dynamic_location_rl:
                checkLocationPermission();
                break;
            case R.id.rl_input:
                KeyboardUtils.showSoftInput(mEtInput);
                break;
            case R.id.push_dynamic_at_rl:
                startActivityForResult(new Intent(PushDynamicActivity.this, AtFriendActivity.class), AT_FRIEND);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_push:
                clickPushDynamic();
                break;
            case R.id.view_dynamic_class: {
                clickSelectClass();
                break;
            }
        }
    }

    private void clickSelectClass() {
        // Two-step bottom list. The first choice picks which configured category list to use, and
        // a second list then shows that list's titles. Only the second choice sets the label and
        // mClassId.
        new XPopup.Builder(getNowContext()).asBottomList("请选择", new String[]{"夜招", "夜聘"}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {

                String[] arr;
                List<DynamicClassModel> list;

                if (position == 0) {
                    // arr is sized to the chosen list and filled in the same order, so each
                    // title's index matches its model's index.
                    arr = new String[ConfigModel.getInitData().getBzone_classification().size()];
                    list = ConfigModel.getInitData().getBzone_classification();
                } else {
                    arr = new String[ConfigModel.getInitData().getBzone_classification_hire().size()];
                    list = ConfigModel.getInitData().getBzone_classification_hire();
                }
                int i = 0;
                for (DynamicClassModel c : list) {
                    arr[i++] = c.getTitle();

                }

                new XPopup.Builder(getNowContext()).asBottomList("请选择一项", arr, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_dynamic_class.setText(text);
                        // position indexes the inner list here, so list.get(position) is the model
                        // whose title was tapped.
                        mClassId = list.get(position).getId();
                    }
                }).show();

            }
        }).show();

    }

    /**
     * Prepares for a new pick of the kind in selectType. Example: with 3 images held and laseType
     * set to image, choosing video sets the cap to 1, finds the kinds differ and clears the list,
     * so images and video never mix. Choosing images again keeps the earlier images.
     */
    private void clickSelectVideo() {
        if (selectType == PictureMimeType.ofVideo()) {
            maxSelectNum = 1;
        } else {
            maxSelectNum = 9;
        }
        if (laseType != selectType) {
            selectList.clear();
        }
        // Recorded only after the comparison, so the next call compares against this pick.
        laseType = selectType;
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reapplies the cap that matches selectType. Any value other than the image code is treated as
     * video, so -1 becomes video with a cap of 1.
     */
    private void cleanSelectVideo() {
        if (selectType == PictureMimeType.ofImage()) {
            selectType = PictureMimeType.ofImage();
            maxSelectNum = 9;
        } else {
            selectType = PictureMimeType.ofVideo();
            maxSelectNum = 1;
        }
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    private void clickPushDynamic() {
        // The loading dialog is shown first, so every early exit below must hide it.
        showLoadingDialog(getString(R.string.pushing) + "...");
        content = mEtInput.getText().toString();
        // A post needs text or media; either one alone is enough.
        if (selectList.size() == 0 && TextUtils.isEmpty(content)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.content_un_empty) + "！");
            return;
        }
        uploadImgAndVideo();
    }

    /**
     * toPush is reached only through here, either directly or from inside an upload's success
     * callback.
     */
    private void uploadImgAndVideo() {
        if (selectList.size() == 0) {
            fileType = 0;
            toPush();
            return;
        }
        // Any selectType other than the image code takes the video branch.
        if (selectType == PictureMimeType.ofImage()) {
            fileType = 1;
            cuckooFileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, new FileUploadUtils.UploadFilesCallback() {
                @Override
                public void onSuccess(List<String> picUrls) {
                    // Joins the URLs with commas and no trailing comma: [a, b, c] becomes "a,b,c".
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < picUrls.size(); i++) {
                        if (i == picUrls.size() - 1) {
                            buffer.append(picUrls.get(i));
                        } else {
                            buffer.append(picUrls.get(i));
                            buffer.append(",");
                        }
                    }
                    uploadImgUrl = buffer.toString();
                    toPush();
                }
            });

        } else {
            fileType = 2;
            cuckooFileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_DIR, selectList, new FileUploadUtils.UploadFilesCallback() {
                @Override
                public void onSuccess(List<String> picUrls) {
                    // Only the first URL is used, since a video pick is capped at one item.
                    uploadVideoUrl = picUrls.get(0);
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    if (currentapiVersion >= 14) {
                        // The frame is read from the first selected item's local path.
                        media.setDataSource(PushDynamicActivity.this, Uri.parse(PathUtils.getLocalMediaPath(selectList.get(0))));
                    }
                    // Takes the sync frame closest to 1 microsecond as the cover image, then saves
                    // it to a file so it can be uploaded.
                    Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //将bitmap保存到本地
                    File file = ImageUtil.getSaveFile(bitmap, String.valueOf(System.currentTimeMillis()));
                    List<File> imgFileList = new ArrayList<>();
                    imgFileList.add(new File(file.getPath()));
                    // toPush runs only after this nested cover upload succeeds, so
                    // uploadVideoThmbUrl is filled by the time the request is built.
                    cuckooFileUploadUtils.uploadFile(LiveConstant.VIDEO_COVER_IMG_DIR, imgFileList, new FileUploadUtils.UploadFilesCallback() {
                        @Override
                        public void onSuccess(List<String> picUrls) {
                            uploadVideoThmbUrl = picUrls.get(0);
                            toPush();
                        }
                    });
                }
            });
        }

    }

    /**
     * The mention uid and nickname lists are built at send time from the spans in the input. Both
     * are comma-joined and in the same order.
     */
    private void toPush() {
        String atUid = getAtUid();
        String atNickName = getAtNickName();
        Api.doRequestPushDynamic(fileType, content, city, uploadImgUrl, uploadVideoThmbUrl, uploadVideoUrl, atNickName, atUid, lat, lot, mClassId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase baseResp = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // A code of 1 means success. The screen then posts the refresh_dynamic_list event
                // so dynamic lists reload, and closes. The server's message is shown as a toast in
                // either case.
                if (StringUtils.toInt(baseResp.getCode()) == 1) {
                    EventBus.getDefault().post(new RefreshMessageEvent("refresh_dynamic_list"));
                    finish();
                }
                ToastUtils.showLong(baseResp.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                super.onError(call, response, e);
                ToastUtils.showLong(getString(R.string.pushing_error));
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return PushDynamicActivity.this;
    }

    private void showDialog() {
        // Either choice sets selectType, then clickSelectVideo updates maxSelectNum and the list,
        // and only then does selectImg read the new cap.
        PushDynamicDialog pushDynamicDialog = new PushDynamicDialog(PushDynamicActivity.this);
        pushDynamicDialog.setDialogClickListener(new PushDynamicDialog.DialogClickListener() {
            @Override
            public void onVideoClickListener() {
                selectType = PictureMimeType.ofVideo();
                clickSelectVideo();
                selectImg();
            }

            @Override
            public void onPictureClickListener() {
                selectType = PictureMimeType.ofImage();
                clickSelectVideo();
                selectImg();
            }
        });
    }

    private void selectImg() {
        // The gallery opens for the current kind and cap. Its result returns under request code
        // 188.
        PictureSelector.create(PushDynamicActivity.this)
                .openGallery(selectType)
                .maxSelectNum(maxSelectNum)
                .previewVideo(true)
                .recordVideoSecond(60)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, except for request code 1025.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOCATION:
                    // An empty name clears all three location fields and restores the placeholder
                    // label.
                    if (!TextUtils.isEmpty(data.getStringExtra("addressName"))) {
                        city = data.getStringExtra("addressName");
                        lat = data.getStringExtra("addressLat");
                        lot = data.getStringExtra("addressLot");
                        location.setText(city);
                    } else {
                        city = "";
                        lat = "";
                        lot = "";
                        location.setText(getString(R.string.in_location));
                    }
                    break;
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Only the free slots are filled. Example: with a cap of 9, 6 held and 5
                    // returned, size is 3, so three are added and the rest are dropped.
                    int size = maxSelectNum - selectList.size();
                    for (int i = 0; i < size; i++) {
                        if (i < images.size()) {
                            selectList.add(images.get(i));
                        }
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case AT_FRIEND:
                    AtUserBean atUserBean = (AtUserBean) data.getSerializableExtra("atUserBean");
                    // Adds the mention as a span; getAtNameList later reads these spans back.
                    mEtInput.addSpan(atUserBean);
                    break;
                default:
                    break;
            }
        } else {
            // Back from the system permission settings page
            if (requestCode == 1025) {
                // Checks the grant again, since it may have changed on the settings page. If
                // granted, it opens the location picker just as checkLocationPermission does.
                if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                    Intent intent = new Intent(PushDynamicActivity.this, LoacationActivity.class);
                    startActivityForResult(intent, LOCATION);
                } else {
                    ToastUtils.showShort(getString(R.string.no_permission_sett));
                }
            }
        }
    }

    /**
     * Comma-joins, in list order, the nicknames of mentions whose nickname is not empty: "a" and
     * "b" give "a,b".
     */
    private String getAtNickName() {
        StringBuilder stringBuilder = new StringBuilder();
        List<AtUserBean> atNameList = mEtInput.getAtNameList();
        for (int i = 0; i < atNameList.size(); i++) {
            if (!TextUtils.isEmpty(atNameList.get(i).getNickName())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(atNameList.get(i).getNickName());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same nickname filter as getAtNickName, so the uids line up one-to-one with the
     * nicknames sent beside them.
     */
    private String getAtUid() {
        StringBuilder stringBuilder = new StringBuilder();
        List<AtUserBean> atNameList = mEtInput.getAtNameList();
        for (int i = 0; i < atNameList.size(); i++) {
            if (!TextUtils.isEmpty(atNameList.get(i).getNickName())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(atNameList.get(i).getUid());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Kept so that a second dialog is not stacked on one that is already showing.
     */
    private PremissionDialog premissionDialog;

    private void checkLocationPermission() {
        // The flag defaults to true and is set to false after any denial. Once it is false, this
        // method returns without doing anything.
        boolean hasShow = (boolean) SPUtils.getInstance().getBoolean("ACCESS_FINE_LOCATION", true);
        if (!hasShow) {
            return;
        }
        XXPermissions.with(PushDynamicActivity.this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // If only some permissions are granted, the settings dialog is shown
                        // instead of the picker.
                        if (allGranted) {
                            Intent intent = new Intent(PushDynamicActivity.this, LoacationActivity.class);
                            startActivityForResult(intent, LOCATION);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            showNoPermissionDialog(permissions);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                        SPUtils.getInstance().put("ACCESS_FINE_LOCATION", false);
                    }
                });
    }

    private void showNoPermissionDialog(List<String> permissions) {
        if (premissionDialog != null && premissionDialog.isShowing()) {
            return;
        }
        // The confirm button opens the system permission settings. Returning from there is handled
        // in the non-OK branch of onActivityResult.
        premissionDialog = new PremissionDialog(getNowContext(), getString(R.string.get_location_permission));
        premissionDialog.show();
        premissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                XXPermissions.startPermissionActivity(PushDynamicActivity.this, permissions);
            }
        });
    }
}

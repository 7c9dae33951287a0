/*
 * Collects a certification request in three steps. A category is picked from a list the server
 * sends in initData. Up to nine images are picked from the gallery. On submit the images are
 * uploaded and a request is sent with the category id and the image URLs. The category dialog
 * depends on anchorList having arrived from initData, and the submit button checks that both a
 * category and at least one image were chosen first. The images are sent to FileUploadUtils, its
 * returned URLs are joined with commas, and Api.uploadAnchorCerData receives that string; a code 1
 * reply closes the screen.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FullyGridLayoutManager;
import com.melnodex.peiwan.adapter.GridImageAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.dialog.AnchorCertificationClassDialog;
import com.melnodex.peiwan.json.JsonRequestAnchorSign;
import com.melnodex.peiwan.json.JsonRequestCetState;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主播认证
 */
public class AnchorCertificationActivity extends BaseActivity implements AnchorCertificationClassDialog.SelectItemListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.real_name_certification_tv)
    TextView anchorSignTv;
    @BindView(R.id.anchor_cer_card_rv)
    RecyclerView cardUploadRv;


    private FileUploadUtils fileUploadUtils;
    /**
     * Shared with the grid adapter through setList and later passed whole to the uploader, so its
     * order is the upload order.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * One cap used three ways: the gallery's selection limit, the adapter's slot limit and the
     * trimming in onActivityResult.
     */
    private int maxSelectNum = 9;
    /**
     * Stays null until a category is picked in the dialog; submission refuses to continue while it
     * is empty.
     */
    private String type_id;


    /**
     * The add slot opens the image gallery with request code 188, which onActivityResult matches
     * to collect the picks.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(AnchorCertificationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .forResult(188);
        }

        @Override
        public void onDeleteClick(int position) {

        }

        @Override
        public void onDeleteClick(int position, List<LocalMedia> selectList) {

        }

    };
    /**
     * Filled from the server in initData and handed to the category dialog; it stays null until
     * that request succeeds with code 1.
     */
    private List<JsonRequestAnchorSign.AnchorSignBean> anchorList;

    @Override
    protected int getLayoutRes() {
        return R.layout.anchor_certification_layout;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        // The light status bar flag switches the status bar icons to dark for the light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.anchor_verfy));
        fileUploadUtils = new FileUploadUtils(getNowContext());
        //设置RecyclerView 样式
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        cardUploadRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        cardUploadRv.setAdapter(adapter);
    }

    /**
     * Butter Knife wires the two layout ids; the back button created in initView reaches this
     * method through setOnClickListener(this).
     */
    @OnClick({R.id.real_name_certification_rl, R.id.anchor_certification_submit_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.anchor_certification_submit_tv://提交申请
                // The category is checked before the images, so a user missing both sees only the
                // category prompt.
                if (TextUtils.isEmpty(type_id)) {
                    ToastUtils.showShort(getString(R.string.select_class));
                    return;
                }
                if (selectList == null || selectList.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_select_verify_img));
                    return;
                }
                // The loading dialog is hidden in the certification request's success and error
                // callbacks.
                showLoadingDialog(getString(R.string.loading_upload_data));
                uploadImg();
                break;
            case R.id.real_name_certification_rl:
                AnchorCertificationClassDialog anchorCertificationClassDialog = new AnchorCertificationClassDialog(this, anchorList);
                anchorCertificationClassDialog.showBottom();
                anchorCertificationClassDialog.setSelectItemListener(this);
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, selectList, new FileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> data) {
                // Joins uploaded URLs with commas and no trailing separator: ["u1", "u2"] becomes
                // "u1,u2".
                StringBuilder headImgBuilder = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    if (i == data.size() - 1) {
                        headImgBuilder.append(data.get(i));
                    } else {
                        headImgBuilder.append(data.get(i))
                                .append(",");
                    }
                }
                Api.uploadAnchorCerData(type_id,headImgBuilder.toString(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();

                        JsonRequestCetState jsonRequestCetState = JSON.parseObject(s, JsonRequestCetState.class);

                        // Code 1 closes the screen; the server message is toasted whether or not
                        // the request succeeded.
                        if (jsonRequestCetState.getCode() == 1) {
                            finish();
                        }
                        ToastUtils.showShort(jsonRequestCetState.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });

            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        Api.getAnchorCerData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestAnchorSign jsonRequestAnchorSign = JSON.parseObject(s, JsonRequestAnchorSign.class);
                if (jsonRequestAnchorSign.getCode() == 1) {
                    // Only a code 1 reply stores the categories; otherwise the server message is
                    // shown and anchorList keeps its old value.
                    anchorList = jsonRequestAnchorSign.getData();
                } else {
                    ToastUtils.showShort(jsonRequestAnchorSign.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia1 = PictureSelector.obtainMultipleResult(data);
            // Remaining free slots: with 7 images already chosen and 5 new picks, maxSelect is 2
            // and only the first 2 new picks are kept.
            int maxSelect = maxSelectNum - selectList.size();
            for (int i = 0; i < localMedia1.size(); i++) {
                if (i < maxSelect) {
                    selectList.add(localMedia1.get(i));
                }
            }

            // Re-sets the same list before notifying so the grid redraws with the new images.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onUserLeaveChatRoom(String uid) {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onSelectItemListener(List<JsonRequestAnchorSign.AnchorSignBean> strings, int position) {
        // The chosen category's label is shown and its id becomes type_id for the submit step.
        anchorSignTv.setText(strings.get(position).getLabel_name());
        type_id = strings.get(position).getId();
        // anchorList is refilled in place from the list the dialog passed back.
        anchorList.clear();
        anchorList.addAll(strings);
    }
}

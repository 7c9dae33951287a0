/*
 * Collects a feedback text, a phone number and up to four images, then submits them. Tapping the
 * add tile in the grid opens the gallery picker under request code 188, and the picked images are
 * appended to selectList, which the grid adapter renders. Tapping the submit view runs toPush,
 * which validates the inputs. uploadImg then sends selectList through FileUploadUtils, and the
 * comma-joined URLs go with the text fields to the feedback API. content and tel are set in toPush
 * and read later in toPushFeedBack, so validation must run before the request is built.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FullyGridLayoutManager;
import com.melnodex.peiwan.adapter.GridImageAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.modle.EvaluateListBean;
import com.melnodex.peiwan.utils.Utils;
import com.google.gson.Gson;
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

public class FeedbackActivity extends BaseActivity {

    /**
     * Images chosen for upload, handed to the adapter through setList; onActivityResult keeps it
     * at four entries or fewer.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private QMUITopBar qmuiTopBar;
    private FileUploadUtils fileUploadUtils;


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.feedbackI_ed)
    EditText feedbackIEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        qmuiTopBar = findViewById(R.id.qmui_top_bar);//顶部标题栏
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.feed_back));
        // Four columns, so the maximum of four images fills exactly one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Cap of four for the adapter, matching the 4 used when merging picker results in
        // onActivityResult.
        adapter.setSelectMax(4);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        fileUploadUtils = new FileUploadUtils(getNowContext());
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }


    /**
     * 添加图片
     * <p>
     * 点击回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showDialog();
        }

        @Override
        public void onDeleteClick(int position, List<LocalMedia> list) {
            // Rebuilds selectList from the list the adapter passes after a delete, so a later
            // upload sends only the images still shown.
            selectList.clear();
            selectList.addAll(list);
        }

        @Override
        public void onDeleteClick(int position) {

        }
    };

    private void showDialog() {
        // Opens an image-only gallery; 188 is matched in onActivityResult. Each pick returns at
        // most one image, so reaching the cap of four takes four picks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(true)
                .recordVideoSecond(60)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectListImages = PictureSelector.obtainMultipleResult(data);
                    // Free slots left. With 3 images already chosen, viewCount is 1, so only the
                    // first returned image is added and any others are dropped. When the list is
                    // full, viewCount is 0 and nothing is added.
                    int viewCount = 4 - selectList.size();
                    for (int i = 0; i < selectListImages.size(); i++) {
                        if (i < viewCount) {
                            selectList.add(selectListImages.get(i));
                        }
                    }
                    // Re-sets the list and refreshes the whole grid so the newly added images
                    // appear.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                }
                break;
        }
    }

    /**
     * Filled by toPush right before validation and read by toPushFeedBack after the upload
     * callback fires.
     */
    private String content;
    private String tel;

    /**
     * Bound to the submit view; the back button reaches this method through the listener set in
     * initView.
     */
    @OnClick(R.id.preservation)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn://返回
                finish();
                break;
            case R.id.preservation://保存
                toPush();
                break;
        }
    }

    private void toPush() {
        // The loading dialog is shown before validation, so every failed check below must hide it
        // before returning.
        showLoadingDialog(getString(R.string.pushing) + "...");
        content = feedbackIEd.getText().toString();
        tel = phoneEd.getText().toString();
        if (TextUtils.isEmpty(content)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.content_un_empty));
            return;
        }
        // Compares character count: 9 characters are rejected, 10 pass.
        if (content.length() < 10) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.please_input_content_10));
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.phone_num_cant_be_null));
            return;
        }

        // Nothing is uploaded until all four checks pass.
        if (!Utils.isMobile(tel)) {
            hideLoadingDialog();
            ToastUtils.showLong(getString(R.string.phone_num_type_faild));
            return;
        }
        uploadImg();
    }

    private void uploadImg() {
        // Uploads the chosen images to LiveConstant.IMG_DIR; the lambda receives the resulting URL
        // list and builds the request from it.
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, selectList, upLoadFileUrl -> {

            StringBuffer stringBuffer = new StringBuffer();
            // Joins URLs with commas and no trailing comma, so [a, b, c] becomes "a,b,c"; an empty
            // list gives an empty string.
            for (int i = 0; i < upLoadFileUrl.size(); i++) {

                if (i == upLoadFileUrl.size() - 1) {
                    stringBuffer.append(upLoadFileUrl.get(i));
                } else {
                    stringBuffer.append(upLoadFileUrl.get(i));
                    stringBuffer.append(",");
                }
            }
            toPushFeedBack(stringBuffer.toString());
        });
    }

    private void toPushFeedBack(String imgs) {
        Api.toPushFeedBack(content, tel, imgs, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                Gson gson = new Gson();
                // Only code and message are used. Code 1 means the feedback was accepted and
                // closes the screen, and the server message is toasted in either case.
                EvaluateListBean evaluateListBean = gson.fromJson(s, EvaluateListBean.class);
                if (evaluateListBean.getCode() == 1) {
                    FeedbackActivity.this.finish();
                }
                ToastUtils.showShort(evaluateListBean.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}

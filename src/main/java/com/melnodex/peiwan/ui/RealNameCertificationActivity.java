/*
 * Collects a user's real-name verification: name, phone, SMS code, ID number and two ID card
 * photos, then uploads the photos and submits everything. The SMS code is sent in two legs:
 * clickSendCode checks the phone and opens an image-verification screen, and onActivityResult's
 * 1001 branch takes that screen's random string and ticket to requestSendCode, which also starts a
 * 60-second resend countdown. Both card photos use the same picker request code 188, so
 * selectImgLocation, set just before the gallery opens, tells onActivityResult which side the
 * image belongs to. Submission validates the fields in order, uploads both photos together, and
 * only with at least two returned URLs calls the submit API, opening the result screen on success.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonRequestCetState;
import com.melnodex.peiwan.utils.UIHelp;
import com.melnodex.peiwan.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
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
 * 实名认证
 */

public class RealNameCertificationActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.right_id_card_iv)
    ImageView rightIdCardIv;
    @BindView(R.id.left_id_card_iv)
    ImageView leftIdCardIv;

    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.real_phone_et)
    EditText realPhoneEt;
    @BindView(R.id.real_id_num_et)
    EditText realIdNumEt;

    /**
     * Snapshots of the form taken in clickSubmit; requestSubmit sends these values, not the live
     * field text.
     */
    private String realNameStr;
    private String realPhoneStr;
    private String realIdNumStr;
    /**
     * Picked images for the two card sides, null until picked; clickSubmit stops while either is
     * still null.
     */
    private LocalMedia leftIdCardStr;
    private LocalMedia rightIdCardStr;

    /**
     * 1 means the left card, 2 the right, -1 before any pick; any value other than 1 sends the
     * picked image to the right side.
     */
    private int selectImgLocation = -1;

    /**
     * Holds the latest picker result; only its first entry is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private FileUploadUtils fileUploadUtils;

    /**
     * Phone captured in clickSendCode and reused when the verification result arrives, so the code
     * goes to the number that was checked even if the field is edited in between.
     */
    private String mPhone;

    @BindView(R.id.btn_send_verification)
    Button mBtnSendVerification;

    @BindView(R.id.real_phone_code_et)
    EditText mEtPhoneCode;

    /**
     * Read from the code field in clickSubmit and sent with the other data.
     */
    private String mRealPhoneCode;

    private CountDownTimer countDownTimer;


    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String consumeRoomId) {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);    // 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The back button is given R.id.all_backbtn and this activity as listener, so it reaches
        // onClick without being in the @OnClick list.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.realname_verfy));
        fileUploadUtils = new FileUploadUtils(getNowContext());

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_certification_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @OnClick({R.id.btn_send_verification, R.id.left_id_card_rl, R.id.real_name_certification_submit_tv, R.id.right_id_card_rl})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case  R.id.all_backbtn:     // 返回
                finish();
                break;
            case R.id.btn_send_verification:    // 获取验证码
                clickSendCode();
                break;
            case R.id.left_id_card_rl:  // 左边身份证
                selectImgLocation = 1;
                selectImg();
                break;
            case R.id.real_name_certification_submit_tv:    // 提交
                clickSubmit();
                break;
            case R.id.right_id_card_rl: // 右边身份证
                selectImgLocation = 2;
                selectImg();
                break;
            default:
                break;
        }
    }

    /**
     * Only checks the number's format here; the SMS request is sent later, after the image
     * verification returns.
     */
    private void clickSendCode() {
        mPhone = realPhoneEt.getText().toString();
        boolean result = RegexUtils.isMobileSimple(mPhone);
        if (!result) {
            ToastUtils.showShort(getString(R.string.mobile_login_mobile_error));//手机号格式不正确
            return;
        }

        // The verification screen's random string and ticket are read in onActivityResult's 1001
        // branch.
        UIHelp.startImgVerify(this);
    }

    private void requestSendCode(String userPhone, String randStr, String ticket) {
        Api.sendCodeByRegister("86", userPhone, randStr, ticket, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The server's msg field is shown whatever the outcome.
                showToastMsg(ApiUtils.getJsonObj2(s).getString("msg"));
            }
        });

        // 60s计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnSendVerification.setEnabled(false);
                mBtnSendVerification.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mBtnSendVerification.setEnabled(true);
                mBtnSendVerification.setText(getString(R.string.resend_code1));
            }
        };
        countDownTimer.start();
    }

    /**
     * 提交数据
     */
    private void clickSubmit() {

        // All four fields are read first, so every later step uses the same snapshot.
        realNameStr = realNameEt.getText().toString();
        realPhoneStr= realPhoneEt.getText().toString();
        realIdNumStr = realIdNumEt.getText().toString();
        mRealPhoneCode = mEtPhoneCode.getText().toString();

        // Checks run in this order and stop at the first failure, e.g. a filled name with an empty
        // phone shows only the phone message.
        if (TextUtils.isEmpty(realNameStr)) {
            ToastUtils.showShort(getString(R.string.relaname_cant_be_empty));
            return;
        }

        if (TextUtils.isEmpty(realPhoneStr)) {
            ToastUtils.showShort(getString(R.string.phone_cant_be_empty));
            return;
        }

        if(TextUtils.isEmpty(mRealPhoneCode)){
            ToastUtils.showShort("请填写手机验证码");
            return;
        }

        if(!Utils.isMobile(realPhoneStr)){
            ToastUtils.showShort(getString(R.string.phone_irregular));
            return;
        }

        if (TextUtils.isEmpty(realIdNumStr)) {
            ToastUtils.showShort(getString(R.string.ic_cant_be_empty));
            return;
        }
        // The format checks on phone and ID number come after the emptiness checks, so an empty
        // field gets the emptiness message rather than the format message.
        if(!Utils.isIDCardNo(realIdNumStr)){
            ToastUtils.showShort(getString(R.string.id_irregular));
            return;
        }
        if (leftIdCardStr == null) {
            ToastUtils.showShort(getString(R.string.idcard_positive_cant_be_empty));
            return;
        }
        if (rightIdCardStr == null) {
            ToastUtils.showShort(getString(R.string.idcard_nagetive_cant_be_empty));
            return;
        }
        // The dialog covers both the photo upload and the submit request; requestSubmit's
        // callbacks hide it.
        showLoadingDialog(getString(R.string.loading_upload_data));
        uploadImg();
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // Left card first, right second, so requestSubmit takes the URLs at index 0 and 1 in that
        // same order.
        List<LocalMedia> storageImg = new ArrayList<>();
        storageImg.add(leftIdCardStr);
        storageImg.add(rightIdCardStr);
        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, storageImg, new FileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> imgList) {
                // Fewer than two URLs means the two photos did not both upload, so nothing is
                // submitted and a toast is shown.
                if (imgList.size() > 1) {
                    requestSubmit(imgList);
                } else {
                    hideLoadingDialog();
                    ToastUtils.showLong("文件上传失败");
                }
            }
        });
    }

    /**
     * 提交
     */
    private void requestSubmit(List<String> imgList) {
        // Sends the snapshot values and the two card URLs in upload order.
        Api.toUploadRealNameData(realNameStr, realPhoneStr, mRealPhoneCode, realIdNumStr, imgList.get(0), imgList.get(1), new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestCetState data = JSON.parseObject(json, JsonRequestCetState.class);
                // Code 1 opens the result screen and closes this one, so back does not return to
                // the filled form; other codes show the server message.
                if (data.getCode() == 1) {
                    Intent intent = new Intent(RealNameCertificationActivity.this, RealNameCertificationResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(data.getMsg());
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
     * 選擇圖片功能
     */
    private void selectImg() {
        // Opens the gallery for a single image, with the result delivered under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier picks and selectImgLocation stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:  // 图片选择
                    // maxSelectNum(1) limits the pick, so index 0 is the chosen image.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectImgLocation == 1) {
                        leftIdCardStr = selectList.get(0);
                        toSetImg(leftIdCardIv, selectList.get(0).getPath());
                    } else {
                        rightIdCardStr = selectList.get(0);
                        toSetImg(rightIdCardIv, selectList.get(0).getPath());
                    }
                    break;
                case 1001:
                    // Without data no code is requested.
                    if (data != null) {
                        String randStr = data.getStringExtra("VERIFY_RAND_STR");
                        String ticket = data.getStringExtra("VERIFY_TICKET");
                        // Uses the phone stored by clickSendCode, not the current field text.
                        requestSendCode(mPhone, randStr, ticket);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void toSetImg(ImageView mImageView, String imgUrl) {
        // Crops to fill the view, shows a gray placeholder while loading and caches on disk.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.color.colorGray1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(imgUrl).apply(options).into(mImageView);
    }
}

/*
 * Runs real-name verification for the signed-in user from one screen. The user enters a phone
 * number and asks for an SMS code, which is sent only after an image check returns. The main
 * button then runs a chain of steps: OCR configuration, the WbCloudOcrSDK ID-card scan, a server
 * check of the scan, face-SDK configuration, WbCloudFaceVerifySdk face verification, and a final
 * report of the result. There is also a gallery-photo path (clickSubmit, uploadImg, requestSubmit)
 * that uploads two card pictures with the phone data. Every click goes through onClick, and
 * gallery and image-check results come back through onActivityResult. The phone and code fields
 * are read once at submit time and are then used by all the callbacks that follow, while one
 * shared loading dialog is shown and hidden along the chain.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonRequestCetState;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.FaceAuthSDKInfoModel;
import com.melnodex.peiwan.modle.OCRSDKInfoModel;
import com.melnodex.peiwan.utils.UIHelp;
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
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen logic for both verification paths; the view fields are filled by
 * RealNameCertificationV2Activity_ViewBinding before initView runs.
 */
public class RealNameCertificationV2Activity extends BaseActivity {

    private final String TAG = "RealNameCertificationV2Activity";
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;          //标题
    @BindView(R.id.right_id_card_iv)
    ImageView rightIdCardIv;
    @BindView(R.id.left_id_card_iv)
    ImageView leftIdCardIv;
    @BindView(R.id.real_phone_et)
    EditText realPhoneEt;           //手机号
    @BindView(R.id.btn_send_verification)
    Button mBtnSendVerification;    //获取验证码
    @BindView(R.id.real_phone_code_et)
    EditText mEtPhoneCode;
    /**
     * Gallery picks for the two card slots. Each stays null until the user picks an image, and
     * clickSubmit stops while either one is null.
     */
    private LocalMedia rightIdCardStr;
    private LocalMedia leftIdCardStr;
    private FileUploadUtils fileUploadUtils;
    /**
     * Set by onClick just before the gallery opens, so onActivityResult knows which slot the pick
     * fills. It starts at -1, and any value other than 1 fills the right slot.
     */
    private int selectImgLocation = -1;//1表示身份证正面，2表示身份证背面
    /**
     * Captured by clickSendCode and read later in onActivityResult when the image check returns,
     * so it must be set before that check starts.
     */
    private String mPhone;
    /**
     * Both are re-read from the inputs on each submit. The async callbacks that follow send these
     * stored values, not whatever is typed afterwards.
     */
    private String realPhoneStr;
    private String mRealPhoneCode;
    /**
     * Replaced by each gallery result; only its first item is displayed.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_certification_layout_v2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The back button reuses onClick, where the all_backbtn case finishes the activity.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.realname_verfy));
        // Created here so it exists before uploadImg can run.
        fileUploadUtils = new FileUploadUtils(getNowContext());
    }

    @Override
    protected void onUserLeaveChatRoom(String text) {

    }

    @Override
    @OnClick({R.id.left_id_card_rl, R.id.right_id_card_rl,
            R.id.real_name_certification_submit_tv, R.id.btn_send_verification})
    public void onClick(View v) {
        // The base handler runs first. Ids not listed in the switch then do nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.left_id_card_rl:
                // The slot number is stored before the gallery opens, because the pick only comes
                // back later in onActivityResult.
                selectImgLocation = 1;
                selectImg();
                break;
            case R.id.right_id_card_rl:
                selectImgLocation = 2;
                selectImg();
                break;
            case R.id.real_name_certification_submit_tv:
                clickAuthImg();
                break;
            case R.id.btn_send_verification:
                clickSendCode();
                break;
        }
    }


    private void clickSendCode() {
        // mPhone is stored even if the format check below fails. Only a valid number goes on to
        // the image check, and that check's result is what triggers the SMS.
        mPhone = realPhoneEt.getText().toString();

        if (!RegexUtils.isMobileSimple(mPhone)) {
            ToastUtils.showShort(getString(com.melnodex.peiwan.R.string.mobile_login_mobile_error));
            return;
        }
        // No SMS is requested here. The request is made from onActivityResult once the image check
        // returns its random string and ticket.
        UIHelp.startImgVerify(this);
    }

    private void requestSendCode(String phone, String getString, String VERIFY_TICKET) {
        // Sends the SMS request with country code "86" and the image check's values; on success it
        // only shows the server's msg field.
        Api.sendCodeByRegister("86", phone, getString, VERIFY_TICKET, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                super.onSuccess(result, call, response);
                showToastMsg(ApiUtils.getJsonObj2(result).getString("msg"));
            }
        });

        // The 60-second cooldown starts as soon as the request is queued, without waiting for the
        // reply. Each one-second tick disables the button and shows whole seconds left by integer
        // division: for example, 42,300 ms left shows "42s". onFinish re-enables the button with
        // the resend label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mBtnSendVerification.setEnabled(false);
                mBtnSendVerification.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mBtnSendVerification.setEnabled(true);
                mBtnSendVerification.setText(getString(R.string.resend_code1));
            }
        };
        countDownTimer.start();
    }

    private void clickSubmit() {
        // Checks run in this order: phone empty, code empty, phone format, front photo, back
        // photo. The first failure shows a toast and returns before any dialog appears.
        realPhoneStr = realPhoneEt.getText().toString();
        mRealPhoneCode = mEtPhoneCode.getText().toString();
        if (TextUtils.isEmpty(realPhoneStr)) {
            ToastUtils.showShort(getString(R.string.phone_cant_be_empty));
            return;
        }
        if (TextUtils.isEmpty(mRealPhoneCode)) {
            ToastUtils.showShort("请填写手机验证码");
            return;
        }
        if (!RegexUtils.isMobileSimple(realPhoneStr)) {
            ToastUtils.showShort(getString(R.string.phone_irregular));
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
        // The dialog stays up through the upload and is hidden in requestSubmit's callbacks.
        showLoadingDialog(getString(R.string.loading_upload_data));
        uploadImg();
    }

    private void uploadImg() {
        // The list holds the left pick, then the right pick; requestSubmit later sends returned
        // paths 0 and 1 in that order.
        List<LocalMedia> filePathList = new ArrayList<>();
        filePathList.add(leftIdCardStr);
        filePathList.add(rightIdCardStr);

        fileUploadUtils.uploadFileLocalMedia(LiveConstant.VIDEO_COVER_IMG_DIR, filePathList, new FileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> pathList) {
                // 两张图片都获取到了路径，此时才可以进行最后一步操作，也就是上传填写的所有参数
                if (pathList.size() > 1) {
                    // requestSubmit reads indices 0 and 1, so fewer than two returned paths is
                    // treated as a failed upload.
                    requestSubmit(pathList);
                } else {
                    ToastUtils.showLong("文件上传失败");
                }
            }
        });
    }

    private void requestSubmit(List<String> pathList) {
        // Sends the phone, the code and the two uploaded paths; the first and fourth arguments are
        // passed as empty strings.
        Api.toUploadRealNameData("", realPhoneStr, mRealPhoneCode, "", pathList.get(0)
                , pathList.get(1), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestCetState requestCetState = JSON.parseObject(s, JsonRequestCetState.class);
                        // Code 1 means the data was accepted: the result screen opens and this one
                        // finishes, so back does not return to the form. Any other code shows the
                        // server message and keeps the form.
                        if (requestCetState.getCode() == 1) {
                            Intent intent1 = new Intent(getNowContext(), RealNameCertificationResultActivity.class);
                            startActivity(intent1);
                            finish();
                        } else {
                            ToastUtils.showShort(requestCetState.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });


    }

    /********************************OCR认证和人脸识别** start ***********************************/
    private void clickAuthImg() {
        // Starts the OCR-then-face chain. Unlike clickSubmit, it checks the phone format before
        // the code and needs no gallery photos, because the card images come from the scan.
        realPhoneStr = realPhoneEt.getText().toString();
        mRealPhoneCode = mEtPhoneCode.getText().toString();

        //手机号码判空、正则验证
        if (TextUtils.isEmpty(realPhoneStr)) {
            ToastUtils.showShort(getString(R.string.phone_cant_be_empty));
            return;
        }
        if (!RegexUtils.isMobileSimple(realPhoneStr)) {
            ToastUtils.showShort(getString(R.string.phone_irregular));
            return;
        }
        //验证码判空
        if (TextUtils.isEmpty(mRealPhoneCode)) {
            ToastUtils.showShort("请填写手机验证码");
            return;
        }

        // Hidden in onAfter, which runs after onSuccess has already handed off to openOCRPage.
        showLoadingDialog("正在准备...");
        //1. 请求后台获取OCR认证配置信息
        Api.getOCRAuthInfo(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(result, JsonReturn.class);
                // Code 1 carries the OCR signing values in data. Any other code shows the server
                // message, and the chain stops here.
                if (jr.getCode() == 1) {
                    OCRSDKInfoModel mSDKInfoModel = JSON.parseObject(jr.getData().toJSONString(), OCRSDKInfoModel.class);
                    LogUtils.dTag(TAG, mSDKInfoModel.toString());
                    //2. start ocr login page
                    openOCRPage(mSDKInfoModel);
                } else {
                    ToastUtils.showLong(jr.getMsg());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideLoadingDialog();
            }
        });
    }


    //身份证识别界面
    private void openOCRPage(OCRSDKInfoModel mSDKInfoModel) {
        // The SDK input is built from the server's order number, app id, version, nonce, user id
        // and sign, in the constructor's order.
        Bundle param = new Bundle();
        WbCloudOcrSDK.InputData idCardOCRInputData = new WbCloudOcrSDK.InputData(
                mSDKInfoModel.getOrderNo(), mSDKInfoModel.getOpenApiAppId(), mSDKInfoModel.getOpenApiAppVersion(),
                mSDKInfoModel.getOpenApiNonce(), mSDKInfoModel.getOpenApiUserId(), mSDKInfoModel.getOpenApiSign());
        /*
         *   inputData        入参
         *   scan_time        只显示正面时  扫描超时时间，单位 ms
         */
        param.putSerializable("inputData", idCardOCRInputData);
        // 20 * 1000 = 20,000 ms timeout for the front-side scan.
        param.putLong("scan_time", 20 * 1000); //身份证正面扫描的超时时间。单位 ms

        //3. init SDK
        WbCloudOcrSDK.getInstance().init(this, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus, param, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                //4. start ocr page
                WbCloudOcrSDK.getInstance().startActivityForOcr(RealNameCertificationV2Activity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override//返回结果接口
                    public void onFinish(String resultCode, String resultMsg) {
                        // The outcome is read from the SDK singleton, not from resultCode. It
                        // counts as a failure only when both the front and back full images are
                        // null, so one captured side is enough to continue.
                        EXIDCardResult resultReturn = WbCloudOcrSDK.getInstance().getResultReturn();

                        if (resultReturn.frontFullImageSrc == null
                                && resultReturn.backFullImageSrc == null) {
                            //识别失败
                            WLogger.d(TAG, "识别失败:" + resultCode + "--" + resultMsg);
                            ToastUtils.showLong("识别失败:" + resultCode + "--" + resultMsg);
                            hideLoadingDialog();
                        } else {
                            WLogger.d(TAG, "识别成功,识别身份证的结果是:" + WbCloudOcrSDK.getInstance().getResultReturn().toString());
                            //0.识别结束后请求后台是否需要走人脸识别
                            Api.requestRealNameAuth(WbCloudOcrSDK.getInstance().getResultReturn().orderNo, realPhoneStr
                                    , mRealPhoneCode, new StringCallback() {
                                        @Override
                                        public void onBefore(BaseRequest request) {
                                            super.onBefore(request);
                                            // This dialog covers the server check of the scan and
                                            // is hidden again in onAfter.
                                            showLoadingDialog("正在提交...");
                                        }

                                        @Override
                                        public void onAfter(String s, Exception e) {
                                            super.onAfter(s, e);
                                            hideLoadingDialog();
                                        }

                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            JsonReturn jsonReturn = JSON.parseObject(s, JsonReturn.class);
                                            // Code 1 means the server accepted the OCR order and
                                            // expects face verification next.
                                            if (jsonReturn.getCode() == 1) {
                                                //0. 请求服务器获取人脸识别appId等配置信息
                                                requestGetFaceId();
                                            } else {
                                                ToastUtils.showShort(jsonReturn.getMsg());
                                            }
                                        }
                                    });
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                // "-20000" gets the invalid-parameter toast; any other code shows both the code
                // and the message. The dialog was already hidden by getOCRAuthInfo's onAfter.
                if (errorCode.equals("-20000")) {
                    Toast.makeText(RealNameCertificationV2Activity.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RealNameCertificationV2Activity.this, "登录 OCR SDK 失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void requestGetFaceId() {
        // Fetches face-SDK values. On code 1 it passes them to startFacePage; otherwise, or on a
        // network error, it hides the dialog and the chain stops.
        Api.getFaceAuthInfo(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(result, JsonReturn.class);
                if (jr.getCode() == 1) {
                    FaceAuthSDKInfoModel mFaceSDKInfoModel = JSON.parseObject(jr.getData().toJSONString(), FaceAuthSDKInfoModel.class);
                    startFacePage(mFaceSDKInfoModel);
                } else {
                    ToastUtils.showLong(jr.getMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
            }
        });
    }

    //人脸识别界面
    private void startFacePage(FaceAuthSDKInfoModel mFaceSDKInfoModel) {
        Bundle param = new Bundle();
        // Combines the face id, agreement number and signing values with GRADE mode and the SDK
        // licence from the server.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                mFaceSDKInfoModel.getFaceId(), mFaceSDKInfoModel.getAgreementNo(), mFaceSDKInfoModel.getOpenApiAppId()
                , mFaceSDKInfoModel.getOpenApiAppVersion(), mFaceSDKInfoModel.getOpenApiNonce(), mFaceSDKInfoModel.getOpenApiUserId()
                , mFaceSDKInfoModel.getOpenApiSign(), FaceVerifyStatus.Mode.GRADE, mFaceSDKInfoModel.getSdkLicense());
        // The bundle keys set up the SDK screens: Chinese language, success and fail pages shown,
        // white colour mode, uiType 1, idCard comparison, a custom upload tip, and video upload,
        // video check and voice all off.
        param.putSerializable("inputData", inputData);
        param.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn");
        param.putBoolean("showSuccessPage", true);
        param.putBoolean("showFailPage", true);
        param.putString("colorMode", "white");
        param.putString("customerTipsInUpload", "已提交审核，请等待结果");
        param.putInt("uiType", 1);
        param.putString("compareType", "idCard");
        param.putBoolean("videoUpload", false);
        param.putBoolean("videoCheck", false);
        param.putBoolean("playVoice", false);

        WbCloudFaceVerifySdk.getInstance().initSdk(this, param, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {

                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(RealNameCertificationV2Activity.this, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult mResult) {
                        // A null result skips both hiding the dialog and reporting, so nothing is
                        // sent and the activity stays open.
                        if (mResult != null) {
                            //人脸识别结束，隐藏提交loading框
                            hideLoadingDialog();

                            if (mResult.isSuccess()) {
                                Log.d(TAG, "刷脸成功！");
                                // 0 reports success and 1 reports failure; both outcomes are sent
                                // through the same call.
                                requestSubmitRealPeopleAuthInfo(0, mResult);
                            } else {
                                Log.d(TAG, "刷脸失败！");
                                requestSubmitRealPeopleAuthInfo(1, mResult);
                            }
                        }
                        // release runs after every finish, whether or not there is a result, and
                        // also after a failed login, so the singleton is released on each path.
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError mError) {
                Log.d(TAG, "登录失败！");
                Log.d(TAG, "error code:" + mError.getCode() + " desc:" + mError.getDesc());

                hideLoadingDialog();
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });

    }

    private void requestSubmitRealPeopleAuthInfo(int i, WbFaceVerifyResult result) {
        // Reports the face outcome with the SDK order number. onAfter hides the dialog and
        // finishes the activity whatever the server answered, so the user leaves this screen after
        // any report.
        showLoadingDialog("正在提交信息...");
        //上报人脸识别结果（0 成功，1 失败）
        Api.requestFaceAuthComplete(i, result.getOrderNo(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(result, JsonReturn.class);
                if (jr.getCode() == 1) {
                    ToastUtils.showLong("认证完成！");
                } else {
                    ToastUtils.showLong(jr.getMsg());
                }
            }

            @Override
            public void onAfter(String result, Exception e) {
                hideLoadingDialog();
                finish();
            }
        });
    }

    /*************************************OCR认证和人脸识别end************************************/


    //选择图片，点击选择图片，会从相册读取图片，
    private void selectImg() {
        // Opens the gallery for a single image with request code 188, which onActivityResult
        // matches. The previewVideo(false) setting has no effect here because only images are
        // offered.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    //返回控件的显示
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled gallery or image check leaves the earlier
        // picks and the send button unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        String verifyRandStr = data.getStringExtra("VERIFY_RAND_STR");
                        String verifyTicket = data.getStringExtra("VERIFY_TICKET");
                        // mPhone is the number saved by clickSendCode before the image check
                        // started.
                        requestSendCode(mPhone, verifyRandStr, verifyTicket);
                    }
                    break;
                case 188://选择相册
                    // Only the first item is used, which matches maxSelectNum(1). For example,
                    // after tapping left_id_card_rl, selectImgLocation is 1, so the pick fills
                    // leftIdCardStr and leftIdCardIv.
                    List<LocalMedia> lists = PictureSelector.obtainMultipleResult(data);
                    selectList = lists;
                    if (selectImgLocation == 1) {
                        leftIdCardStr = lists.get(0);
                        toSetImg(leftIdCardIv, selectList.get(0).getPath());
                    } else {
                        rightIdCardStr = lists.get(0);
                        toSetImg(rightIdCardIv, selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }

    private void toSetImg(ImageView viewShow, String path) {
        // Shows the local file centre-cropped, with a grey placeholder while it loads;
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.colorGray1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(path).apply(options).into(viewShow);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected Context getNowContext() {
        // This is the context handed to the JsonCallbacks and to FileUploadUtils.
        return this;
    }

}

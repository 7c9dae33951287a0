/*
 * Lets the user publish a recorded short video. It reads the local video and cover paths from the
 * launching Intent, shows the cover as a thumbnail that opens a player, and starts location
 * tracking. On publish, the title must not be empty and the video's length, measured with
 * MediaPlayer, must not exceed the configured limit. The cover is uploaded first and its URL
 * stored, then the video is uploaded, and only after both succeed is the server asked to register
 * the video with the title, both URLs and the current coordinates. The two URL fields are shared
 * state filled in that order, so requestAddShortVideo relies on being reached only through the
 * video upload callback.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.JsonRequestAddShortVideo;
import com.melnodex.peiwan.utils.BogoLocalUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PushVideoNewActivity extends BaseActivity {

    /**
     * Intent extra key for the local video file path; it is used both for the preview player and
     * for the upload, so callers must set it.
     */
    public static final String VIDEO_PATH = "VIDEO_PATH";
    /**
     * Intent extra key for the local cover image path; it is loaded into the thumbnail and is the
     * first file uploaded.
     */
    public static final String VIDEO_COVER_PATH = "VIDEO_COVER_PATH";

    /**
     * Location helper started in initData; requestAddShortVideo reads its coordinates when the
     * video is registered.
     */
    private BogoLocalUtils mLocalUtils;

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.videoplayer_iv)
    ImageView videoThumbIv;

    /**
     * Created once in initView; both the cover and the video upload go through it.
     */
    private FileUploadUtils fileUploadUtils;

    private String videoPath;
    private String coverPath;

    // 视频封面路径
    private String uploadFileVideoCoverThumbUrl;
    // 视频文件路径
    private String uploadFileVideoUrl;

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
        StatusBarUtil.setLightMode(this);
        fileUploadUtils = new FileUploadUtils(getNowContext());
        //得到视频位置
        videoPath=getIntent().getStringExtra(VIDEO_PATH);
        coverPath=getIntent().getStringExtra(VIDEO_COVER_PATH);
        // Tapping the thumbnail plays the local files, so the user can preview before publishing.
        videoThumbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getNowContext(), CuckooSmallVideoPlayerActivity.class);
                intent.putExtra("VIDEO_URL",videoPath);
                intent.putExtra("COVER_URL",coverPath);
                startActivity(intent);
            }
        });
        GlideUtils.loadRoundToView(coverPath,videoThumbIv,5);
    }


    @Override
    protected void initData() {
        mLocalUtils = new BogoLocalUtils();
        mLocalUtils.initAmap(this);
        // The callback ignores updates; coordinates are only read through getLocation in
        // requestAddShortVideo.
        mLocalUtils.setCallback(new BogoLocalUtils.BogoLocalUtilsCallback() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
            }
        });
        mLocalUtils.startLocation(this, getString(R.string.recommend_video_permission));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_video_new_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Tapping the input row raises the keyboard on the title field; publish starts the upload
     * chain and cancel closes the screen.
     */
    @Override
    @OnClick({R.id.rl_input, R.id.tv_push, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_input:
                KeyboardUtils.showSoftInput(mEtInput);
                break;
            case R.id.tv_push:
                pushVideo();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    private void pushVideo() {
        // An empty title stops publishing before any media is read or uploaded.
        if (TextUtils.isEmpty(mEtInput.getText().toString())) {
            showToastMsg(getString(R.string.please_full_video_title));//视频标题禁止为空
            return;
        }
        MediaPlayer pl = new MediaPlayer();
        try {
            // 检测视频时长,不让上传大于 init限制的录制时长
            pl.setDataSource(videoPath);
            pl.prepare();
            long duration = pl.getDuration() / 1000;

            // The limit arrives from the init config as a string and is compared in seconds, e.g.
            // 15 s against a limit of 15 passes, 16 s is rejected with a toast.
            if (duration > StringUtils.toInt(ConfigModel.getInitData().getUpload_short_video_time_limit())) {
                ToastUtils.showLong(getString(R.string.max_video_length) +
                        ConfigModel.getInitData().getUpload_short_video_time_limit() + getString(R.string.second));
                return;
            }
        } catch (IOException e) {
            // If reading the length throws, the stack trace is printed and publishing continues
            // without the length check.
            e.printStackTrace();
        } finally {
            pl.release();
        }

        // The dialog stays up across both uploads; it is hidden only in requestAddShortVideo's
        // network callbacks.
        showLoadingDialog(getString(R.string.loading_now_upload_video));//正在上传视频..
        List<File> files = new ArrayList<>();
        // A single file is sent, so the first entry of the success list is the cover URL.
        files.add(new File(coverPath));
        fileUploadUtils.uploadFile(LiveConstant.VIDEO_COVER_IMG_DIR, files, new FileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> imgList) {
                // Stored before the video upload starts, so requestAddShortVideo sees both URLs.
                uploadFileVideoCoverThumbUrl = imgList.get(0);
                uploadVideo();
            }
        });
    }

    /**
     * Second step of the chain, called only from the cover upload's success callback.
     */
    private void uploadVideo() {
        List<File> files = new ArrayList<>();
        files.add(new File(videoPath));
        fileUploadUtils.uploadFile(LiveConstant.VIDEO_DIR, files, new FileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> videoList) {
                // One file was sent, so index 0 is the video URL; registration follows
                // immediately.
                uploadFileVideoUrl = videoList.get(0);
                requestAddShortVideo();
            }
        });
    }

    /**
     * Final step: the title is read again at this moment, so edits made during the uploads are
     * included.
     */
    private void requestAddShortVideo() {
        // 视频标题
        String videotitle = mEtInput.getText().toString();
        // 位置信息
        HashMap<String, String> locationMap = mLocalUtils.getLocation();
        //纬度
        String lat = "";
        // A missing key leaves an empty string, so the request is still sent without a position.
        if(locationMap.get("lat") != null){
            lat = locationMap.get("lat");
        }
        //经度
        String lng = "";
        if(locationMap.get("lng") != null){
            lng = locationMap.get("lng");
        }
        showLoadingDialog(getString(R.string.loading_now_upload_video));//正在上传视频..
        // uId and uToken are inherited fields.
        Api.doUploadShortVideo(uId, uToken,
                1, "", videotitle, "1111111", uploadFileVideoUrl, uploadFileVideoCoverThumbUrl, lat, lng, new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestAddShortVideo json = (JsonRequestAddShortVideo) JsonRequestAddShortVideo.getJsonObj(s, JsonRequestAddShortVideo.class);
                        // Code 1 means the video was accepted and the screen closes; any other
                        // code shows the server message and keeps the screen open for another try.
                        if (json.getCode() == 1) {
                            showToastMsg(getString(R.string.upload_success));//上传成功!
                            finish();
                        } else {
                            showToastMsg(json.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error only the dialog is dismissed and the screen stays
                        // open.
                        hideLoadingDialog();
                    }
                });

    }
}

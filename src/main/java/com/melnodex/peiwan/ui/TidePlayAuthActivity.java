/*
 * Lets a user submit a certification made of a cover image, a short recorded voice clip and one
 * chosen timbre. On start it loads the timbre list and any earlier submission from the server,
 * then fills the grid, the cover and the voice item. Picking an image or receiving a recorded clip
 * uploads the file and stores the returned URL in mThumbUploadUrl or mSoundUploadUrl. clickSubmit
 * sends those two URLs with mDataAuthId and mSoundModeId, so each must first be filled by the
 * server response, an upload or a grid click.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.qiniu.CuckooQiniuFileUploadUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.voice.model.EnterRecordAudioEntity;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.audiorecord.entity.AudioEntity;
import com.melnodex.peiwan.audiorecord.view.SmallSoundItemView;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.event.VoiceRecordEvent;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.TidePlayAuthModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidePlayAuthActivity extends BaseActivity {

    @BindView(R.id.view_sound_class)
    RecyclerView view_sound_class;
    @BindView(R.id.view_host_thumb)
    RoundedImageView view_host_thumb;
    @BindView(R.id.edit_sound_civ)
    SmallSoundItemView mViewVoiceItem;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private TidePlayModelAdapter mTidePlayModelAdapter;
    /**
     * The adapter holds this same list instance, so refreshes must clear and refill it in place
     * rather than replace it.
     */
    private List<TidePlayAuthModel> mTidePlayAuthModels;
    /**
     * Id of the chosen timbre. A value of 0 means none is chosen and makes clickSubmit refuse; it
     * is set by a grid click or by timbre_id from the server.
     */
    private int mSoundModeId;
    /**
     * Id of the user's earlier submission, taken from the server and sent back on submit. It stays
     * 0 when the response has no user object.
     */
    private int mDataAuthId;
    /**
     * Remote URLs sent on submit. Each comes either from the earlier submission or from the latest
     * finished upload, and an empty value blocks submitting.
     */
    private String mSoundUploadUrl;
    private String mThumbUploadUrl;
    private CuckooQiniuFileUploadUtils mFileUploadUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.act_tide_play_auth;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("潮玩认证");
        mTidePlayAuthModels = new ArrayList<>();
        // Timbre options are laid out three per row.
        view_sound_class.setLayoutManager(new GridLayoutManager(getNowContext(), 3));
        mTidePlayModelAdapter = new TidePlayModelAdapter(mTidePlayAuthModels);
        mTidePlayModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the highlight and the stored id change here; nothing is sent until
                // clickSubmit.
                mTidePlayModelAdapter.setSelect(position);
                TidePlayAuthModel authModel = mTidePlayAuthModels.get(position);
                mSoundModeId = authModel.getId();
            }
        });
        view_sound_class.setAdapter(mTidePlayModelAdapter);
    }

    @Override
    protected void initSet() {
        // The uploader must exist before any image pick or recorded clip arrives, since both
        // callbacks use it.
        mFileUploadUtils = new CuckooQiniuFileUploadUtils();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
        requestGetModelList();
    }

    private void requestGetModelList() {
        // Loads the timbre options and, when present, the user's earlier submission. Only a
        // response with code 1 is used; anything else leaves the screen as it is.
        Api.doRequestGetTidePlayAuthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                if (jr.getCode() == 1) {
                    // Clearing and refilling keeps the list object the adapter already holds.
                    mTidePlayAuthModels.clear();
                    String jsonArrayStr = jr.getData().getJSONArray("timbre_list").toJSONString();
                    mTidePlayAuthModels.addAll(JSON.parseArray(jsonArrayStr, TidePlayAuthModel.class));
                    mTidePlayModelAdapter.notifyDataSetChanged();

                    JSONObject userJson = jr.getData().getJSONObject("user");
                    if (userJson != null) {
                        mDataAuthId = userJson.getInteger("id");
                        mSoundUploadUrl = userJson.getString("audio");
                        mThumbUploadUrl = userJson.getString("img");
                        // The value is overwritten only when the key is present; otherwise the
                        // current mSoundModeId stays. The grid highlight is not moved to match it.
                        if (userJson.containsKey("timbre_id")) {
                            mSoundModeId = userJson.getIntValue("timbre_id");
                        }
                        if (!TextUtils.isEmpty(mThumbUploadUrl)) {
                            GlideUtils.loadNotImgToView(mThumbUploadUrl, view_host_thumb);
                        }
                        if (!TextUtils.isEmpty(mSoundUploadUrl)) {
                            AudioEntity audioEntity = new AudioEntity();
                            audioEntity.setUrl(mSoundUploadUrl);
                            audioEntity.setDurationStyle("%2d”");
                            mViewVoiceItem.setSoundData(audioEntity);
                            mViewVoiceItem.setVisibility(View.VISIBLE);
                        } else {
                            mViewVoiceItem.setVisibility(View.GONE);
                        }
                        // A status of -1 keeps the default button text, while any other value,
                        // such as 0 or 1, switches it to the re-certify label.
                        if (userJson.getIntValue("status") != -1) {
                            tv_submit.setText("重新认证");
                        }
                    }
                }
            }
        });
    }

    /**
     * The cover image and the voice item are also click targets: the first opens the picker, and
     * the second plays the current clip.
     */
    @OnClick({R.id.view_host_thumb, R.id.view_sound, R.id.tv_submit,R.id.edit_sound_civ})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_host_thumb:
                clickThumb();
                break;
            case R.id.view_sound:
                clickSound();
                break;
            case R.id.tv_submit:
                clickSubmit();
                break;
            case R.id.edit_sound_civ:
                mViewVoiceItem.playSound();
                break;
        }
    }

    private void clickThumb() {
        // Opens the gallery for a single image, cropped to a fixed 1:2 aspect ratio with
        // free-style crop, rotation and scaling turned off, then compressed before it is returned.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true)// 是否裁剪
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .withAspectRatio(1, 2)
                .compress(true)// 是否压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.size() > 0) {
                            // The compressed local file is shown right away, but mThumbUploadUrl
                            // keeps its old value until the upload callback supplies the remote
                            // URL.
                            GlideUtils.loadImgToView(result.get(0).getCompressPath(), view_host_thumb);
                            showLoadingDialog("正在加载...");
                            mFileUploadUtils.uploadFileLocalMedia(LiveConstant.IMG_DIR, result, new FileUploadCallback() {
                                @Override
                                public void onUploadFileSuccess(List<String> filePich) {
                                    hideLoadingDialog();
                                    // An empty result list leaves the previous URL in place.
                                    if (filePich.size() > 0) {
                                        mThumbUploadUrl = filePich.get(0);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private File audioFile;
    private int duration;
    private String soundPath;

    /**
     * Starts the recorder with a 15 second limit (15 * 1000 ms), passing the entity as a
     * Serializable inside a Bundle under audio_bundle. startActivity returns no result here; the
     * recorded file arrives through onEventMainThread.
     */
    private void clickSound() {
        EnterRecordAudioEntity recordAudioEntity = new EnterRecordAudioEntity();
        recordAudioEntity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
        recordAudioEntity.setMaxRecordTime(15 * 1000L);
        recordAudioEntity.setAudioPath(soundPath);
        final Intent intent = new Intent(this,
                AudioRecordActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("enter_record_audio", recordAudioEntity);
        intent.putExtra("audio_bundle", b);
        startActivity(intent);
    }

    /**
     * Checks run in the order cover, audio, timbre. The first missing item shows a toast and
     * stops, so only one complaint appears per tap.
     */
    private void clickSubmit() {
        if (TextUtils.isEmpty(mThumbUploadUrl)) {
            ToastUtils.showLong("请上传封面！");
            return;
        }
        if (TextUtils.isEmpty(mSoundUploadUrl)) {
            ToastUtils.showLong("请上传音频！");
            return;
        }
        if (mSoundModeId == 0) {
            ToastUtils.showLong("请选择音色！");
            return;
        }
        Api.doRequestSubmitTidePlayAuth(mDataAuthId, mThumbUploadUrl, mSoundUploadUrl, mSoundModeId, new StringCallback() {
            @Override
            public void onAfter(String s, Exception e) {
                hideLoadingDialog();
            }

            @Override
            public void onBefore(BaseRequest request) {
                showLoadingDialog("正在提交...");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                // Code 1 closes the screen. Any other code shows the server's message and keeps
                // the inputs for another try.
                if (jr.getCode() == 1) {
                    ToastUtils.showLong("提交成功！");
                    TidePlayAuthActivity.this.finish();
                } else {
                    ToastUtils.showLong(jr.getMsg());
                }
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    /**
     * Runs on the main thread, so the voice item can be updated directly. Only events whose what
     * equals 200029 and whose obj is a String path are handled; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceRecordEvent event) {
        if (event.getWhat() == 200029) {
            Object obj = event.getObj();
            if (obj instanceof String) {
                String audioFilePath = (String) obj;
                audioFile = new File(audioFilePath);

                AudioEntity audioEntity = new AudioEntity();
                // getShowTime is divided by 1000 with integer division, so 12500 becomes 12 and
                // anything under 1000 becomes 0.
                audioEntity.setDuration(event.getShowTime() / 1000);
                audioEntity.setUrl(audioFilePath);
                duration = event.getShowTime() / 1000;
                // The local clip is shown and playable at once. mSoundUploadUrl changes only once
                // the upload returns a URL, so until then submit uses the earlier value.
                mViewVoiceItem.setSoundData(audioEntity);
                mViewVoiceItem.setTimeVisible(true);
                mViewVoiceItem.setVisibility(View.VISIBLE);

                List<File> item = new ArrayList<>();
                item.add(new File(audioFilePath));
                showLoadingDialog("正在加载...");
                mFileUploadUtils.uploadFile(LiveConstant.AUDIO_DIR, item, new FileUploadCallback() {
                    @Override
                    public void onUploadFileSuccess(List<String> filePich) {
                        hideLoadingDialog();
                        if (filePich.size() > 0) {
                            mSoundUploadUrl = filePich.get(0);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {
    }

    /**
     * Grid adapter that draws each timbre name and gives the single selected position a different
     * label background.
     */
    private static class TidePlayModelAdapter extends BaseQuickAdapter<TidePlayAuthModel, BaseViewHolder> {
        /**
         * A value of -1 means nothing is highlighted, which is the state until the first click.
         */
        private int mSelectPos = -1;

        public TidePlayModelAdapter(List<TidePlayAuthModel> data) {
            super(R.layout.item_tide_play_auth_mode, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TidePlayAuthModel authModel) {
            holder.setText(R.id.item_tv_label, authModel.getName());
            if (mSelectPos == holder.getPosition()){
                holder.setBackgroundRes(R.id.item_tv_label, R.drawable.bg_tide_play_auth_mode);
            }else {
                holder.setBackgroundRes(R.id.item_tv_label, R.drawable.bg_tide_play_auth_mode_un_sel);
            }
        }

        public void setSelect(int position) {
            mSelectPos = position;
            // A full refresh redraws the previously highlighted item with the unselected
            // background as well.
            notifyDataSetChanged();
        }
    }
}

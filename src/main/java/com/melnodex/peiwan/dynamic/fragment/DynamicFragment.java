/*
 * Hosts the dynamic feed as tabs in a pager and offers the entry point for publishing posts or
 * videos. The arguments read in initView pick the mode: type 0 builds three fixed child feeds, and
 * any other type builds one DynamicClassFragment per category from the init config, with the list
 * chosen by class_id. Every publish path first asks the server for permission. On success it opens
 * the post editor or the video picker; otherwise the server message is shown with a shortcut to
 * certification. A picked video comes back through onActivityResult, which saves a thumbnail and
 * opens the video publisher. initDate reads the mode fields that initView sets.
 */
package com.melnodex.peiwan.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.PathUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.audiorecord.AudioPlaybackManager;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.dialog.PushDynamicOrVideoDialog;
import com.melnodex.peiwan.dynamic.fragment.dynamicchild.DynamicAttributeFragment;
import com.melnodex.peiwan.dynamic.fragment.dynamicchild.DynamicClassFragment;
import com.melnodex.peiwan.dynamic.fragment.dynamicchild.DynamicHotFragment;
import com.melnodex.peiwan.dynamic.fragment.dynamicchild.DynamicNewFragment;
import com.melnodex.peiwan.helper.ImageUtil;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.PushDynamicActivity;
import com.melnodex.peiwan.ui.PushVideoNewActivity;
import com.melnodex.peiwan.utils.TabLayoutUtil;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.DynamicClassModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 动态
 */
public class DynamicFragment extends BaseFragment implements PushDynamicOrVideoDialog.SelectItemListener {
    private QMUIViewPager rollViewViewpage;
    private CustomTabLayout dynamicTablayout;

    private List<Fragment> fragmentList;
    private FragAdapter fragAdapter;
    private List<String> titleList;
    /**
     * Stays 0 when the fragment has no arguments, which selects the three fixed tabs and the
     * post-or-video dialog.
     */
    private int mDynamicType; //0 乐玩的动态(关注、最新等) 1陪玩的动态,call单，约玩等等
    /**
     * Consulted only when mDynamicType is not 0: 1 picks the bzone_classification list and any
     * other value picks the hire list.
     */
    private int mDynamicClassId;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_dynamic_layout, container, false);
    }

    @Override
    protected void initView(View view) {
        // The defaults 0 and 1 apply only when a key is missing from the Bundle; with no Bundle at
        // all, both fields keep the Java default 0.
        if (getArguments() != null) {
            mDynamicType = getArguments().getInt("type", 0);
            mDynamicClassId = getArguments().getInt("class_id", 1); //默认是陪玩   2招募
        }
        dynamicTablayout = (CustomTabLayout) view.findViewById(R.id.tab);
        rollViewViewpage = (QMUIViewPager) view.findViewById(R.id.roll_view_viewpage);
        view.findViewById(R.id.push_dynamic_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 skips the choice dialog and goes straight to the post-permission check.
                // Other types let the user pick post or video, and the choice returns to this
                // fragment through SelectItemListener.
                if (mDynamicType == 1) {
                    clickPushDynamic();
                } else {
                    PushDynamicOrVideoDialog pushDynamicOrVideoDialog = new PushDynamicOrVideoDialog(getContext());
                    pushDynamicOrVideoDialog.showBottom();
                    pushDynamicOrVideoDialog.setSelectItemListener(DynamicFragment.this);
                }
            }
        });
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {
        // Both lists are rebuilt together so they stay index-aligned: tab i shows titleList[i]
        // over fragmentList[i].
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        if (mDynamicType == 0) {  //乐玩动态
            fragmentList.add(new DynamicAttributeFragment());
            fragmentList.add(new DynamicHotFragment());
            fragmentList.add(new DynamicNewFragment());

            titleList.add(getString(R.string.dynamic_attention));
            titleList.add(getString(R.string.dynamic_hot));
            titleList.add(getString(R.string.dynamic_new));
        } else { //陪玩动态
            // Example: class_id 1 takes getBzone_classification() and class_id 2 takes
            // getBzone_classification_hire(). Each entry becomes one tab, and its child fragment
            // receives the entry id as the "class_id" string argument.
            List<DynamicClassModel> bzoneClassificationHire = mDynamicClassId == 1 ?
                    ConfigModel.getInitData().getBzone_classification() : ConfigModel.getInitData().getBzone_classification_hire();
            for (DynamicClassModel dynamicClassModel : bzoneClassificationHire) {
                Bundle bundle = new Bundle();
                bundle.putString("class_id", dynamicClassModel.getId());
                DynamicClassFragment dynamicClassFragment = new DynamicClassFragment();
                dynamicClassFragment.setArguments(bundle);
                fragmentList.add(dynamicClassFragment);
                titleList.add(dynamicClassModel.getTitle());
            }
        }

        // Uses the child fragment manager, so the tab fragments are managed inside this fragment
        // rather than by the activity.
        fragAdapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        fragAdapter.setTitleList(titleList);
        rollViewViewpage.setAdapter(fragAdapter);
        // Runs after setAdapter, so the tabs are built from the adapter's pages; TabLayoutUtil
        // then styles them using the same titleList.
        dynamicTablayout.setupWithViewPager(rollViewViewpage);
        TabLayoutUtil.dynamicStyle(dynamicTablayout, titleList);
        // Type 0 opens on index 1, the hot tab, and keeps one neighbouring page cached. Other
        // types open on the first category.
        if (mDynamicType == 0) {
            rollViewViewpage.setOffscreenPageLimit(1);
            rollViewViewpage.setCurrentItem(1, true);
        } else {
            rollViewViewpage.setOffscreenPageLimit(0);
            rollViewViewpage.setCurrentItem(0, true);
        }
    }

    /**
     * Shows a rejection text from the server with a cancel button and a verify button. Confirming
     * opens CertificationActivity; the cancel callback does nothing here.
     */
    private void showDialog(String content) {
        YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(getContext());
        youXinStyleTextDialog.setContent(content,
                getContext().getResources().getString(R.string.repulse_call),
                getString(R.string.to_verfy));
        youXinStyleTextDialog.show();
        youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio started from the feed whenever this page pauses, so playback does not
        // continue behind another screen.
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    public void onPushDynamicListener() {
        clickPushDynamic();
    }

    @Override
    public void onPushVideoListener() {
        clickPushVideo();
    }

    private void clickPushDynamic() {
        // Asks the server, with argument 1, whether the user may publish. Code 1 opens
        // PushDynamicActivity; any other code shows the returned msg through showDialog.
        Api.checkPushDetectionPermission(1, new StringCallback() {
            @Override
            public void onSuccess(String t, Call call, Response response) {
                JsonRequestBase requestBase = JSON.parseObject(t, JsonRequestBase.class);
                if (requestBase.getCode() == 1) {
                    Intent intent = new Intent(getContext(), PushDynamicActivity.class);
                    startActivity(intent);
                } else {
                    showDialog(requestBase.getMsg());
                }
            }
        });
    }

    private void clickPushVideo() {
        // Same check with the same argument 1 as clickPushDynamic; only the success branch
        // differs, opening the video picker instead.
        Api.checkPushDetectionPermission(1, new StringCallback() {
            @Override
            public void onSuccess(String t, Call call, Response response) {
                JsonRequestBase requestBase = JSON.parseObject(t, JsonRequestBase.class);
                if (requestBase.getCode() == 1) {
                    clickSelectVideo();
                } else {
                    showDialog(requestBase.getMsg());
                }
            }
        });
    }

    private void clickSelectVideo() {
        // Opens the gallery filtered to videos, single selection, with images loaded through the
        // Glide engine. The pick returns to onActivityResult under request code 188.
        PictureSelector.create(DynamicFragment.this).openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result with request code 188; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                try {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia.size() > 0) {
                        // Only the first picked item is used, because the picker ran in
                        // single-selection mode.
                        LocalMedia singleMedia = localMedia.get(0);
                        // If no thumbnail can be made, bitmap is null and no screen is opened.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(PathUtils.getLocalMediaPath(singleMedia), MediaStore.Video.Thumbnails.MINI_KIND);
                        //把缩略图存储一份到本地
                        if (bitmap != null) {
                            // The cover file is named from the current time in milliseconds. Its
                            // canonical path and the video path are passed to PushVideoNewActivity
                            // as VIDEO_COVER_PATH and VIDEO_PATH.
                            File cachefile = ImageUtil.getSaveFile(bitmap, String.valueOf(System.currentTimeMillis()));
                            Intent intent = new Intent(getContext(), PushVideoNewActivity.class);
                            intent.putExtra("VIDEO_PATH", PathUtils.getLocalMediaPath(singleMedia));
                            intent.putExtra("VIDEO_COVER_PATH", cachefile.getCanonicalPath());
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading the result or saving the cover is only printed, and
                    // the user stays on this screen.
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Hosts the main tab screen: a ViewPager of three child fragments under a custom tab bar, a search
 * button, and a start-live button shown only on the middle tab. initView builds the pages and
 * wires both buttons. The live button runs clickRoomIcon, which asks the server whether the user
 * has passed real-name verification. A verified user goes to RoomSettingActivity through
 * startLive, and when that activity returns RESULT_OK for CREAT_ROOM, onActivityResult calls
 * Common.enterLiveRoomMaster with the saved user id. An unverified user gets a dialog whose
 * confirm button opens CertificationActivity.
 */
package com.melnodex.peiwan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.event.EventPlayTideStopSound;
import com.melnodex.peiwan.fragment.mainindex.IndexLiveFragment;
import com.melnodex.peiwan.fragment.mainindex.IndexRecommendHostFragment;
import com.melnodex.peiwan.json.JsonGetIsAuth;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.CuckooSearchActivity;
import com.melnodex.peiwan.ui.RoomSettingActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.utils.TabLayoutUtil;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class IndexTabFragment extends BaseFragment {

    /**
     * Request code that ties startLive's startActivityForResult to the check in onActivityResult.
     */
    public static final int CREAT_ROOM = 8765;
    /**
     * vp, mViewTab and iv_start_live are assigned by IndexTabFragment_ViewBinding, and initPagers
     * uses all three.
     */
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.qmui_tab_segment)
    CustomTabLayout mViewTab;

    @BindView(R.id.iv_start_live)
    ImageView iv_start_live;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_index_tab, null);
    }

    @Override
    protected void initView(View view) {
        // initPagers reads the bound vp, mViewTab and iv_start_live fields, so they must already
        // be set by IndexTabFragment_ViewBinding when this runs.
        initPagers();
        // The live button is looked up by id here instead of through the bound iv_start_live
        // field.
        view.findViewById(R.id.iv_start_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRoomIcon();
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CuckooSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    protected void initPagers() {
        // fragmentList and title are parallel lists: index 0 is the recommend page, 1 the live
        // list and 2 the followed live list, and TabLayoutUtil labels the tabs in that order.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        fragmentList.add(new IndexRecommendHostFragment());
        fragmentList.add(new IndexLiveFragment());
        fragmentList.add(new IndividualLiveFollowListFragment());
        title.add("首页");
        title.add("直播");
        title.add("关注");

        vp.setAdapter(new FragAdapter(getChildFragmentManager(), fragmentList));
        // With three pages, a limit of 2 keeps both other pages alive from any position, so
        // swiping never destroys a page.
        vp.setOffscreenPageLimit(2);
        mViewTab.setupWithViewPager(vp);
        TabLayoutUtil.indexLiveTab(mViewTab, title);
        // Opens on the live page at index 1, which is why the start-live button is made visible
        // right after.
        vp.setCurrentItem(1, true);
        iv_start_live.setVisibility(View.VISIBLE);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the live page at index 1 shows the start-live button.
                if (position == 1) {
                    iv_start_live.setVisibility(View.VISIBLE);
                } else {
                    iv_start_live.setVisibility(View.GONE);
                }
                // Any page other than 0 posts EventPlayTideStopSound(-1) on the default EventBus,
                // including moves between pages 1 and 2.
                if (position != 0) {
                    EventBus.getDefault().post(new EventPlayTideStopSound(-1));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //点击后查询实名认证状态
    private void clickRoomIcon() {
        // Uses the saved id and token; onBefore opens the loading dialog, and the error path and
        // every success branch close it.
        Api.doRequestGetIsAuth(SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(), new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showLoadingDialog("加载中...");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network failure only closes the loading dialog; no message is shown.
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonGetIsAuth jlr = ((JsonGetIsAuth) JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class));
                        // Three outcomes: code 1 with is_auth 1 starts the live setup, code 1 with
                        // any other is_auth shows the verification dialog, and any other code
                        // shows the server message.
                        if (jlr.getCode() == 1) {
                            if (jlr.getIs_auth() == 1) {
                                hideLoadingDialog();
                                startLive();
                            } else {
                                hideLoadingDialog();
                                showDialog(getString(R.string.please_realename_verfy));
                            }
                        } else {
                            hideLoadingDialog();
                            ToastUtils.showShort(jlr.getMsg());
                        }

                    }
                });
    }

    //开始直播
    private void startLive() {
        Intent intent = new Intent(getContext(), RoomSettingActivity.class);
        // RoomSettingActivity gets model "creat" and PARAM_ROOM_TYPE 5, and its result comes back
        // to onActivityResult under CREAT_ROOM.
        intent.putExtra("model", "creat");
        intent.putExtra("PARAM_ROOM_TYPE", 5);
        startActivityForResult(intent, CREAT_ROOM);
    }

    private void showDialog(String content) {
        // The dialog uses repulse_call and to_verfy as its two button texts; confirm opens
        // CertificationActivity and cancel does nothing.
        YouXinStyleTextDialog youXinStyleDialog = new YouXinStyleTextDialog(getContext());
        //根据需求设置弹框的文字
        youXinStyleDialog.setContent(content, getContext().getResources().getString(R.string.repulse_call), getString(R.string.to_verfy));
        //展示弹框
        youXinStyleDialog.show();
        youXinStyleDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            //确认的点击事件
            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
            }

            //取消的点击事件
            @Override
            public void onCancleClickListener() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match before the live room is entered.
        if (resultCode == Activity.RESULT_OK && requestCode == CREAT_ROOM) {
            Common.enterLiveRoomMaster(getActivity(), SaveData.getInstance().getId());
        }
    }


}

/*
 * Builds the live tab of the main index: an image banner, a list of individual live rooms, and
 * three buttons that each join a random room of one mode. initDate loads the banner and the first
 * page of rooms, and pulling to refresh resets page to 1 and repeats the list request. Results are
 * kept in the final lists mDataVoiceList and recommendBannerData. These are cleared and refilled
 * in place because the list adapter was built over that exact instance.
 */
package com.melnodex.peiwan.fragment.mainindex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.IndividualLiveListAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.VoiceListBean;
import com.melnodex.peiwan.peiwan.json.AccompanyBannerData;
import com.melnodex.peiwan.ui.IndividualLiveMoreActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IndexLiveFragment extends BaseFragment {

    @BindView(R.id.home_page_wallpaper)
    XBanner homePageWallpaper;
    @BindView(R.id.rv_room_list)
    RecyclerView rv_room_list;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;

    /**
     * Holds the latest banner response; its elements are cast back to AccompanyBannerData.DataBean
     * in both banner callbacks.
     */
    private final ArrayList<AccompanyBannerData.DataBean> recommendBannerData = new ArrayList<>();
    private IndividualLiveListAdapter mIndividualLiveListAdapter;
    private final ArrayList<VoiceListBean.DataBean> mDataVoiceList = new ArrayList<>();
    /**
     * Page number sent with the list request; a value of 1 makes the next successful response
     * replace the list instead of appending to it.
     */
    private int page = 1;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_index_live, null);
    }

    @Override
    protected void initView(View view) {
        initXBanner();

        rv_room_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mIndividualLiveListAdapter = new IndividualLiveListAdapter(mDataVoiceList);
        rv_room_list.setAdapter(mIndividualLiveListAdapter);

        // Resetting page before the request makes the response clear the old rows rather than add
        // to them.
        mViewRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestGetData(false);
            }
        });
        view.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(getContext(), IndividualLiveMoreActivity.class);
            }
        });
    }

    @Override
    protected void initDate(View view) {
        initXBannerData();
        requestGetData(false);
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    @OnClick({R.id.view_room_chat, R.id.view_room_music, R.id.view_room_story})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_room_chat:
                clickQuickRoom("chat");
                break;
            case R.id.view_room_music:
                clickQuickRoom("music");
                break;
            case R.id.view_room_story:
                clickQuickRoom("story");
                break;
        }
    }

    private void initXBanner() {
        // Each banner slot's view comes from banner_custom_layout, passed in initXBannerData,
        // which holds the image view used here; model is one entry of recommendBannerData.
        homePageWallpaper.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView image = view.findViewById(R.id.custom_imageview_layout);
                GlideUtils.loadImgToView(((AccompanyBannerData.DataBean) model).getImage(), image);
            }
        });


        homePageWallpaper.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Entries without a URL do nothing, and the context check skips clicks arriving
                // after the fragment has detached.
                if (null != ((AccompanyBannerData.DataBean) model).getUrl() && getContext() != null) {
                    WebViewActivity.openH5Activity(getContext(), true, ((AccompanyBannerData.DataBean) model).getTitle(), ((AccompanyBannerData.DataBean) model).getUrl());
                }
            }
        });
    }  //initXBanner

    @Override
    protected void requestGetData(boolean isRefresh) {
        // Whether the list is replaced or extended depends only on page, through the check in
        // onSuccess.
        Api.getIndividualLiveList("", page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jsonListReturn = JSON.parseObject(s, JsonListReturn.class);
                if (jsonListReturn.getCode() == 1) {
                    // With page 1 the list is emptied first; for any other page the new rows are
                    // appended, so page 2 adds its rooms after page 1's.
                    if (page == 1) {
                        mDataVoiceList.clear();
                    }
                    List<VoiceListBean.DataBean> dataBeans = jsonListReturn.getListFormatData(VoiceListBean.DataBean.class);
                    mDataVoiceList.addAll(dataBeans);

                    // An empty page tells the adapter there is nothing more to load; any rows mark
                    // the current load as complete.
                    if (jsonListReturn.getData().size() == 0) {
                        mIndividualLiveListAdapter.loadMoreEnd();
                    } else {
                        mIndividualLiveListAdapter.loadMoreComplete();
                    }

                    mIndividualLiveListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                // Stopping the spinner here rather than in onSuccess also covers failed requests
                // and codes other than 1; the null check covers a response arriving after unbind
                // cleared the field.
                if (mViewRefresh != null)
                    mViewRefresh.setRefreshing(false);
            }
        });
    }

    //轮播图数据
    private void initXBannerData() {
        Api.getHomeBannerData("7", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyBannerData accompanyBannerData = new Gson().fromJson(s, AccompanyBannerData.class);
                if (accompanyBannerData.getCode() == 1 && homePageWallpaper != null) {
                    List<AccompanyBannerData.DataBean> dataBeans = accompanyBannerData.getData();
                    recommendBannerData.clear();
                    recommendBannerData.addAll(dataBeans);
                    homePageWallpaper.setBannerData(R.layout.banner_custom_layout, recommendBannerData);
                    // An empty result hides the banner so no blank space is left above the list.
                    homePageWallpaper.setVisibility(recommendBannerData.size() > 0 ? View.VISIBLE : View.GONE);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * mode is chat, music or story, as chosen in onClick.
     */
    private void clickQuickRoom(String mode) {
        // The loading dialog is closed in onAfter, so it also goes away when the request fails.
        showLoadingDialog("正在进入房间...");
        Api.getIndividualLiveRandJoinRoom(mode, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jsonReturn = JSON.parseObject(s, JsonReturn.class);
                if (jsonReturn.getCode() == 1) {
                    // The user_id from the server picks the room to enter.
                    Common.enterLiveRoomNew(getContext(), jsonReturn.getData().getString("user_id"), "");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                hideLoadingDialog();
            }
        });
    }
}

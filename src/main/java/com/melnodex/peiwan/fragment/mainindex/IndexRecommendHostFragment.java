/*
 * Shows recommended hosts as full-screen vertical pages, each with an audio clip, and drives
 * playback by posting play and stop events on the default EventBus rather than playing audio
 * itself. mUserModelList backs the adapter, so every request result, click and page change reads
 * and changes that one list. fetchData starts the first request. Page selections then both request
 * further pages and post a play event for the selected item. The pause button on an item flips a
 * per-item flag and posts stop or play, and onPause always posts a stop.
 */
package com.melnodex.peiwan.fragment.mainindex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.VideoLineCommon;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.IndexRecommendSoundHostAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.event.EventPlayTidePlaySound;
import com.melnodex.peiwan.event.EventPlayTideStopSound;
import com.melnodex.peiwan.json.JsonListReturn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐主播-声音
 */

public class IndexRecommendHostFragment extends BaseFragment {
    @BindView(R.id.view_page)
    ViewPager2 view_page;

    private IndexRecommendSoundHostAdapter mIndexRecommendSoundHostAdapter;
    private List<UserModel> mUserModelList;
    /**
     * One-based page number sent with each request; a response for page 1 replaces the list, any
     * other page appends to it.
     */
    private int page = 1;
    /**
     * Set to true when a request returns an empty list; the shown code never sets it back to
     * false, so paging stops for the life of this fragment.
     */
    private boolean mIsLoadMoreEnd;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_index_recommend_host, null);
    }

    @Override
    protected void initSet(View v) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initView(View view) {
        mUserModelList = new ArrayList<>();
        mIndexRecommendSoundHostAdapter = new IndexRecommendSoundHostAdapter(mUserModelList);

        mIndexRecommendSoundHostAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_btn_call) {
                    clickCall(position);
                } else if (view.getId() == R.id.iv_sound_pause) {
                    // The flag is flipped first and read again when the delayed task runs: if it
                    // is now true a stop event is posted, otherwise a play event carries this
                    // item's audio file and position.
                    mUserModelList.get(position).setIndexAudioIsStart(!mUserModelList.get(position).isIndexAudioIsStart());
                    // The task reads the list when it runs, 500 ms later, not at click time, so it
                    // sees the item stored at that position then.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //停止播放
                            if (mUserModelList.get(position).isIndexAudioIsStart()) {
                                EventBus.getDefault().post(new EventPlayTideStopSound(-1));
                            } else {
                                EventBus.getDefault().post(new EventPlayTidePlaySound(mUserModelList.get(position).getAudio_file(), position));
                            }
                        }
                    }, 500);
                }
            }
        });

        view_page.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        view_page.setAdapter(mIndexRecommendSoundHostAdapter);
        view_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0, 20, 40 and so on each trigger a request. For example, selecting
                // position 20 raises page from 2 to 3 and appends that page's results, unless an
                // empty page has already set mIsLoadMoreEnd.
                if ((position) % 20 == 0) {
                    if (!mIsLoadMoreEnd) {
                        page++;
                        requestGetData(false);
                    }
                }
                // 200 ms after any selection, a play event is posted for the selected item's audio
                // file and position.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventPlayTidePlaySound(mUserModelList.get(position).getAudio_file(), position));
                    }
                }, 200);
            }
        });
    }

    private void clickCall(int position) {
        // The call is made with the hosting activity and the id of the user at this position.
        VideoLineCommon.callVoiceTidePlay(getActivity(), mUserModelList.get(position).getId());
    }

    @Override
    public void fetchData() {
        // Requests whatever page is current, which is 1 until a page selection raises it.
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean showLoad) {
        Api.doRequestGetRecommendIndexHostList(page, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(result, JsonListReturn.class);
                // A code of 1 means success; any other code only shows the returned message as a
                // long toast and leaves the list unchanged.
                if (jlr.getCode() == 1) {
                    if (page == 1) {
                        mUserModelList.clear();
                    }
                    List<UserModel> list = jlr.getListFormatData(UserModel.class);
                    mUserModelList.addAll(list);

                    // An empty page marks the end of paging in both this fragment and the adapter;
                    // a non-empty page only completes the current load.
                    if (list.size() == 0) {
                        mIsLoadMoreEnd = true;
                        mIndexRecommendSoundHostAdapter.loadMoreEnd();
                    } else {
                        mIndexRecommendSoundHostAdapter.loadMoreComplete();
                    }
                    // The whole data set is refreshed because the list may have been cleared and
                    // refilled.
                    mIndexRecommendSoundHostAdapter.notifyDataSetChanged();

                    // After the first page loads with at least one host, a play event for item 0
                    // is posted 500 ms later.
                    if (page == 1) {
                        if (mUserModelList.size() > 0) {
                            //首次加载，直接开始播放第一个
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventPlayTidePlaySound playTidePlaySound = new EventPlayTidePlaySound();
                                    playTidePlaySound.setAudioUrl(mUserModelList.get(0).getAudio_file());
                                    playTidePlaySound.setPosition(0);
                                    EventBus.getDefault().post(playTidePlaySound);
                                }
                            }, 500);
                        }
                    }

                } else {
                    ToastUtils.showLong(jlr.getMsg());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        //停止播放
        EventBus.getDefault().post(new EventPlayTideStopSound(-1));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}

/*
 * Community tab that shows two horizontal lists, videos and rooms, filled by one network call and
 * reloaded by pull-to-refresh. getCommunityData runs at initDate and on every onRefresh. Its
 * callback stops the spinner, replaces both backing lists in place, notifies the adapters and
 * remembers the first video's image. That image is passed as loadThumb whenever the video list
 * screen opens, either from a tapped item together with its position or from the header. Room taps
 * open the user page for the tapped room's id.
 */
package com.melnodex.peiwan.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.CommunityRoomAdapter;
import com.melnodex.peiwan.adapter.CommunityVideoAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.json.CommunityDataBean;
import com.melnodex.peiwan.json.VideoModelBean;
import com.melnodex.peiwan.json.VoiceRoomDataBean;
import com.melnodex.peiwan.ui.DynamicActivity;
import com.melnodex.peiwan.ui.MeetActivity;
import com.melnodex.peiwan.ui.VideoListActivity;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.utils.VerticalSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.community_video_rv)
    RecyclerView videoListRv;
    private CommunityVideoAdapter communityVideoAdapter;
    /**
     * Backing list shared with communityVideoAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    private ArrayList<VideoModelBean> videoList = new ArrayList<>();

    @BindView(R.id.community_liveroom_rv)
    RecyclerView roomListRv;
    private CommunityRoomAdapter communityRoomAdapter;
    /**
     * Backing list of communityRoomAdapter, indexed by click position to pick the user page to
     * open.
     */
    private List<VoiceRoomDataBean> voiceList = new ArrayList<>();
    @BindView(R.id.sw_refresh)
    public VerticalSwipeRefreshLayout mSwRefresh;

    // 全屏播放第一个视频第一帧图片
    private String fitstThumb ="";

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {

        // Inflated against the container without attaching, so the root keeps its XML layout
        // params and the fragment machinery adds it itself.
        View view = inflater.inflate(R.layout.fragment_community_layout, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {

        videoListRv.setLayoutManager(getLayoutManger());
        // Each list gets its own manager instance, because a LayoutManager can be attached to only
        // one RecyclerView.
        roomListRv.setLayoutManager(getLayoutManger());

        communityVideoAdapter = new CommunityVideoAdapter(videoList);
        videoListRv.setAdapter(communityVideoAdapter);
        communityVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index goes out as current, together with the cached first thumbnail.
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("loadThumb", fitstThumb).putExtra("current", position));
            }
        });
        communityRoomAdapter = new CommunityRoomAdapter(voiceList);
        roomListRv.setAdapter(communityRoomAdapter);

        // The fragment itself is the refresh listener, and onRefresh below reloads both lists.
        mSwRefresh.setOnRefreshListener(this);
        communityRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //会议室跳转个人资料页面
                Common.jumpUserPage(getContext(), "" + voiceList.get(position).getId());
            }
        });
    }

    @Override
    public void onRefresh() {
        getCommunityData();
    }

    /**
     * Returns a fresh horizontal manager on every call, so the two lists never share one.
     */
    private LinearLayoutManager getLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {

        // First load. Later loads come only from onRefresh.
        getCommunityData();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    private void getCommunityData() {
        Api.getCommunityData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The spinner stops on every reply, whether the code signals success or not,
                // before parsing.
                mSwRefresh.setRefreshing(false);
                CommunityDataBean communityDataBean = new Gson().fromJson(s, CommunityDataBean.class);
                if (communityDataBean.getCode() == 1) {
                    CommunityDataBean.DataBean dataBean = communityDataBean.getData();
                    // Clearing before addAll makes each load replace the rows instead of appending
                    // them.
                    videoList.clear();
                    voiceList.clear();
                    videoList.addAll(dataBean.getVideo_list());
                    voiceList.addAll(dataBean.getMeet_list());
                    Log.e("getCommunityData", dataBean.getVoice_list() + "");
                    communityVideoAdapter.notifyDataSetChanged();
                    communityRoomAdapter.notifyDataSetChanged();

                    // The first video's image becomes the thumbnail. With an empty list the
                    // previous value is kept.
                    if (videoList != null && videoList.size() > 0) {
                        fitstThumb = videoList.get(0).getImg();
                    }
                } else {
                    // Any code other than 1 leaves both lists and the thumbnail as they were and
                    // shows the server message.
                    ToastUtils.showShort(communityDataBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Also stops the spinner on network failure, since no onSuccess will follow to
                // stop it.
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }
        });
    }


    @Override
    @OnClick({R.id.community_chatroom_top_rl, R.id.community_video_top_rl, R.id.community_dynamic_rl})
    public void onClick(View view) {
        // BaseFragment handles the click first, then the target screen is picked by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.community_video_top_rl:
                // The header entry opens the video list with the thumbnail but no current
                // position.
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("loadThumb", fitstThumb));
                break;
            case R.id.community_chatroom_top_rl:
                toMeetActivity();
                break;
            case R.id.community_dynamic_rl:
                getContext().startActivity(new Intent(getContext(), DynamicActivity.class));
                break;
        }
    }


    /**
     * Opens MeetActivity. The chat room header calls this.
     */
    protected void toMeetActivity() {
        startActivity(new Intent(getContext(), MeetActivity.class));

    }

}

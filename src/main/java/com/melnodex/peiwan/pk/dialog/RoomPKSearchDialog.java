/*
 * Full-screen search for rooms to challenge to a cross-room PK, paged through the adapter's
 * load-more. The keyword is set from the input's send or Enter action, and each search resets to
 * page 1. Scrolling to the end increments page and fetches the next page with the same keyword,
 * while pull-to-refresh resets both page and keyword. requestGetList reads the shared page and
 * mKeyWord fields and appends results unless page is 1. Tapping a result opens the PK creation
 * dialog for that room's user, and the push icon closes this screen and opens the creation dialog
 * with no target.
 */
package com.melnodex.peiwan.pk.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.pk.adapter.PKSearchCrossRoomListAdapter;
import com.melnodex.peiwan.pk.dialog.create.RoomCrossRoomPKCreateDialog;
import com.melnodex.peiwan.pk.model.PKSearchRoomModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RoomPKSearchDialog extends FullScreenPopupView implements View.OnClickListener {

    private RecyclerView mRVRoomList;
    private ImageView iv_push;
    private SwipeRefreshLayout view_refresh;
    private PKSearchCrossRoomListAdapter mPkCrossRoomPushListInfoAdapter;
    private List<PKSearchRoomModel> mCrossRoomPushInfoList = new ArrayList<>();
    private LoadingPopupView loadingPopupView;
    private EditText et_input;
    /**
     * Last submitted keyword; null until the first search and emptied by pull-to-refresh.
     */
    private String mKeyWord;
    private String mVoiceId;
    private String mRoomId;
    /**
     * One-based page of the next request; onSuccess clears the list only when this is 1.
     */
    private int page = 1;

    public RoomPKSearchDialog(Context context, String voiceId, String myRoomId) {
        super(context);
        mVoiceId = voiceId;
        mRoomId = myRoomId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_input = findViewById(R.id.et_input);
        et_input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or a hardware Enter key; event is null for
                // IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mKeyWord = v.getText().toString().trim();
                    clickSearch();
                    return true;
                }
                return false;
            }
        });
        mRVRoomList = findViewById(R.id.view_room_list);
        mRVRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPkCrossRoomPushListInfoAdapter = new PKSearchCrossRoomListAdapter(mCrossRoomPushInfoList);
        mPkCrossRoomPushListInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is incremented before the request, e.g. from 1 to 2, so onSuccess appends
                // the rows instead of clearing the list.
                page++;
                requestGetList();
            }
        }, mRVRoomList);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        mPkCrossRoomPushListInfoAdapter.disableLoadMoreIfNotFullPage();
        mPkCrossRoomPushListInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPKInfo(position);
            }
        });
        // A row's invite button does what a tap on the row does.
        mPkCrossRoomPushListInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> clickPKInfo(position));
        mRVRoomList.setAdapter(mPkCrossRoomPushListInfoAdapter);
        view_refresh = findViewById(R.id.view_refresh);
        view_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the keyword as well as the page, so the request goes out with an
                // empty keyword and bypasses clickSearch's empty check.
                page = 1;
                mKeyWord = "";
                requestGetList();
            }
        });
        iv_push = findViewById(R.id.iv_push);
        iv_push.setOnClickListener(this);
        // Created after the views; the request callbacks check that it exists before using it.
        loadingPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading("正在加载中");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_push) {
            clickPushPK();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_search_cross_room_list;
    }

    private void clickPKInfo(int pos) {
        // Passes the tapped result's user id and true to the creation dialog, and this screen
        // stays open underneath it.
        new XPopup.Builder(getContext())
                .asCustom(new RoomCrossRoomPKCreateDialog(getContext(), mVoiceId, mRoomId, mCrossRoomPushInfoList.get(pos).getUserId(), true))
                .show();
    }

    private void clickSearch() {
        // Empty input, including whitespace-only input (it was trimmed), shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(mKeyWord)) {
            ToastUtils.showLong("请输入房间ID！");
            return;
        }
        // A new search always starts at page 1, so the old results are cleared when the reply
        // arrives.
        page = 1;
        requestGetList();
    }


    private void clickPushPK() {
        // This screen closes before the creation dialog opens, which gets an empty user id and
        // false.
        dismiss();
        new XPopup.Builder(getContext())
                .asCustom(new RoomCrossRoomPKCreateDialog(getContext(), mVoiceId, mRoomId, "", false))
                .show();
    }


    private void requestGetList() {
        final int reqPage = page;
        final String reqKeyWord = mKeyWord;
        Api.doRequestSearchRoomList(mKeyWord, page, new JsonCallback() {
            private void loadMoreFailed() {
                if (reqPage > 1 && reqPage == page && TextUtils.equals(reqKeyWord, mKeyWord)) {
                    page--;
                    mPkCrossRoomPushListInfoAdapter.loadMoreFail();
                }
            }
            @Override
            public Context getContextToJson() {
                return RoomPKSearchDialog.this.getContext();
            }

            @Override
            public void onBefore(BaseRequest r) {
                if (loadingPopupView != null)
                    loadingPopupView.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs after both success and failure, ending the pull-to-refresh spinner and
                // hiding the loading popup.
                if (view_refresh != null)
                    view_refresh.setRefreshing(false);
                if (loadingPopupView != null)
                    loadingPopupView.dismiss();
                if (e != null)
                    loadMoreFailed();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(json, JsonListReturn.class);
                if (jlr.isOk()) {
                    // Ignore replies that arrive after the screen was closed.
                    if (isDismiss()) {
                        return;
                    }
                    // Ignore replies for a page or keyword that is no longer current.
                    if (reqPage != page || !TextUtils.equals(reqKeyWord, mKeyWord)) {
                        return;
                    }
                    if (page == 1)
                        mCrossRoomPushInfoList.clear();
                    List<PKSearchRoomModel> list = jlr.getListFormatData(PKSearchRoomModel.class);
                    mCrossRoomPushInfoList.addAll(list);
                    mPkCrossRoomPushListInfoAdapter.notifyDataSetChanged();
                    // An empty page marks the end of the data so load-more stops; any non-empty
                    // page lets the next scroll request page + 1.
                    if (list.size() == 0) {
                        mPkCrossRoomPushListInfoAdapter.loadMoreEnd();
                    } else {
                        mPkCrossRoomPushListInfoAdapter.loadMoreComplete();
                    }
                } else {
                    loadMoreFailed();
                }
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Opens the keyboard on the input once the screen is shown; the input exists only after
        // onCreate.
        KeyboardUtils.showSoftInput(et_input);
    }
}

/*
 * Bottom gift panel aimed at one user: a grid of the gifts on sale or, on the second tab, of those
 * in the user's bag, and the user's balance. Send hands the panel's type, the picked gift and
 * whether it comes from the bag to the DoSendGiftListen; the host then sends it.
 */
package com.ixnenor.common.newgift;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.ixnenor.common.newgift.code.bean.GiftModel;
import com.ixnenor.common.newgift.code.bean.JsonRequestDoGetWealthPage;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GiftNormalWhiteView extends DialogFragment {

    /**
     * Called at most once per Send tap, and only when a gift is picked. type comes from the
     * constructor, giftId from the picked item, and isBag tells which tab was showing.
     */
    public interface DoSendGiftListen {
        void onSendGiftData(String type, String giftId, boolean isBag);
    }

    /**
     * The panel's type, taken from the constructor; it is null on a panel built by the no-argument
     * constructor.
     */
    private final String type;
    private String nickName = "";
    private DoSendGiftListen doSendGiftListen;
    private final List<GiftModel> gifts = new ArrayList<>();
    private final List<GiftModel> bag = new ArrayList<>();
    /**
     * shown is the adapter's own backing list, so it is cleared and refilled from gifts or bag and
     * never replaced.
     */
    private final List<GiftModel> shown = new ArrayList<>();
    private boolean isBag;
    /**
     * -1 means no gift is picked; otherwise it is a position in shown.
     */
    private int selected = -1;
    private TextView coinTv;
    private TextView giftTab;
    private TextView bagTab;
    private BaseQuickAdapter<GiftModel, BaseViewHolder> adapter;

    /**
     * Only type is kept; context and toUid are not stored.
     */
    public GiftNormalWhiteView(Context context, String toUid, String type) {
        this.type = type;
    }

    /**
     * What the fragment manager calls to restore the panel when the screen is recreated.
     */
    public GiftNormalWhiteView() {
        // All three arguments are null.
        this(null, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored panel has lost its type and listener: it closes.
        if (savedInstanceState != null) dismiss();
    }

    /**
     * nickName is read only once, in onCreateView, so it must be set before the view is created.
     */
    public void setNickNamw(String nickName) {
        this.nickName = nickName;
    }

    /**
     * With no listener set, Send still checks the pick but does nothing else.
     */
    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen) {
        this.doSendGiftListen = doSendGiftListen;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_normal_white, container, false);
        ((TextView) view.findViewById(R.id.tv_to_name)).setText(getString(R.string.send_to) + nickName);
        coinTv = view.findViewById(R.id.tv_coin);
        giftTab = view.findViewById(R.id.tv_tab_gift);
        bagTab = view.findViewById(R.id.tv_tab_bag);
        giftTab.setOnClickListener(v -> showTab(false));
        bagTab.setOnClickListener(v -> showTab(true));
        RecyclerView grid = view.findViewById(R.id.rv_gift);
        // Four gifts per row.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.item_gift, shown) {
            @Override
            protected void convert(BaseViewHolder helper, GiftModel item) {
                GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.iv_gift));
                helper.setText(R.id.tv_gift_name, item.getName());
                // The bag tab shows the count owned (for example "x3") and the sale tab shows the
                // price in coin.
                helper.setText(R.id.tv_gift_price, isBag ? "x" + item.getGiftnum() : item.getCoin());
                // The highlight is worked out from selected on each bind; every tap redraws the
                // whole grid, so the old highlight clears.
                helper.getConvertView().setSelected(helper.getAdapterPosition() == selected);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        grid.setAdapter(adapter);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> clickSend());
        // Each new view sends a request; the grid stays empty until the reply arrives.
        requestBagData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so the window is sized
        // only when one exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showTab(boolean bagTabShown) {
        isBag = bagTabShown;
        // Cleared because a position on one tab points at a different gift on the other.
        selected = -1;
        giftTab.setSelected(!isBag);
        bagTab.setSelected(isBag);
        shown.clear();
        shown.addAll(isBag ? bag : gifts);
        adapter.notifyDataSetChanged();
    }

    private void clickSend() {
        // Catches both "nothing picked" (-1) and a position past the end, for example after a
        // reload shrank the list.
        if (selected < 0 || selected >= shown.size()) {
            ToastUtils.showShort(R.string.please_select_gift);
            return;
        }
        if (doSendGiftListen != null) {
            doSendGiftListen.onSendGiftData(type, shown.get(selected).getId(), isBag);
        }
    }

    /**
     * Reloads the gifts, the bag and the balance.
     */
    public void requestBagData() {
        Api.doRequestGetWealthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A reply that does not parse comes back as an object with code 0, not as null.
                JsonRequestDoGetWealthPage json = (JsonRequestDoGetWealthPage) JsonRequestDoGetWealthPage.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                // adapter is null if the view was never created, so a reply for such a panel, or
                // any reply that is not a success, changes nothing.
                if (json.getCode() != 1 || adapter == null) return;
                gifts.clear();
                gifts.addAll(json.getList());
                bag.clear();
                bag.addAll(json.getBag());
                coinTv.setText(json.getCoin());
                // Redraws the tab now showing, which also clears the pick, so a reload drops any
                // selection.
                showTab(isBag);
            }
        });
    }

    /**
     * Shows the balance left after a gift was sent.
     */
    public void onRequestSendComplete(String coin, String friendCoin) {
        // Ignored until the view exists.
        if (coinTv != null) coinTv.setText(coin);
    }
}

/*
 * The mic queue a room manager opens from the apply bar: the users waiting for a seat
 * (Api.getUpMicApplyList, entries with status "0"). Accept seats the user on the seat applied for
 * (location, 1-based; the first empty seat when none was named) through Api.agreeMic and reports
 * it through RoomCallBack.onRoomCallbackManagerOtherMic, which broadcasts IM 57 so the user goes
 * up. Refuse asks the server to drop the application (Api.agreeMic with up = false). The list is
 * fetched again after each answer.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.modle.AddVoiceWheatBean;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Subclasses change only where the list comes from (requestList) and which entries count as
 * waiting (isWaiting); showing, loading, accepting and refusing are shared.
 */
public class MicManagerDialog extends BGDialogBase {
    /**
     * The adapter's own backing list: loadList clears and refills this same instance, which is why
     * notifyDataSetChanged is enough to redraw.
     */
    private final List<MicManBean.ListBean> list = new ArrayList<>();
    private final BaseQuickAdapter<MicManBean.ListBean, BaseViewHolder> adapter;
    private final TextView tvEmpty;
    protected final TextView tvTitle;
    /**
     * binder and roomCallBack stay null until show(binder, roomCallBack) sets them; loadList,
     * accept and refuse all read them, so the dialog has to be opened through that method.
     */
    protected VoiceRoomData binder;
    protected RoomCallBack roomCallBack;

    public MicManagerDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_mic_manager);
        setCanceledOnTouchOutside(true);
        // Half the screen height, truncated to whole pixels: a 1920 px screen gives 960.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.5));
        tvTitle = findViewById(R.id.tv_mic_manager_title);
        tvEmpty = findViewById(R.id.tv_mic_manager_empty);
        RecyclerView rv = findViewById(R.id.rv_mic_manager);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<MicManBean.ListBean, BaseViewHolder>(R.layout.item_mic_manager_apply, list) {
            @Override
            protected void convert(BaseViewHolder helper, MicManBean.ListBean item) {
                GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_apply_avatar));
                helper.setText(R.id.tv_apply_name, item.getUser_nickname());
                // location is the 1-based seat applied for; 0 or below means no seat was named and
                // the seat label stays blank, while 3 shows the label formatted with 3.
                int location = StringUtils.toInt(item.getLocation());
                helper.setText(R.id.tv_apply_seat, location > 0
                        ? getContext().getString(R.string.dialogs_apply_seat, location) : "");
                // Listeners are set again on every bind because rows are recycled; each lambda
                // captures the entry currently bound, so a reused row answers for its new user.
                helper.getView(R.id.tv_apply_accept).setOnClickListener(v -> accept(item));
                helper.getView(R.id.tv_apply_refuse).setOnClickListener(v -> refuse(item));
            }
        };
        rv.setAdapter(adapter);
    }

    public void show(VoiceRoomData binder, RoomCallBack roomCallBack) {
        this.binder = binder;
        this.roomCallBack = roomCallBack;
        showBottom();
        // The list is fetched on every opening, after binder has been set above.
        loadList();
    }

    /**
     * Asks the server for the waiting users; the dispatch-room variant asks for its own list.
     */
    protected void requestList(String voiceUserId, StringCallback callback) {
        Api.getUpMicApplyList(voiceUserId, callback);
    }

    /**
     * Whether a list entry still waits for an answer: status "0".
     */
    protected boolean isWaiting(MicManBean.ListBean item) {
        return "0".equals(item.getStatus());
    }

    private void loadList() {
        // The room owner's user_id keys the request.
        requestList(binder.getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                // Any code other than 1 shows the server's message and leaves the previous rows on
                // screen.
                if (bean.getCode() != 1) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // Cleared before refilling so users answered since the last load drop out; with
                // statuses "0", "1", "0" the base dialog keeps two rows and the dispatch subclass
                // all three.
                list.clear();
                if (bean.getList() != null) {
                    for (MicManBean.ListBean item : bean.getList()) {
                        if (isWaiting(item)) list.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty label also shows when the server sends no list at all.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The seat asked for, or the first empty one when the application named none.
     */
    private String seatOf(MicManBean.ListBean item) {
        LiveRoomInfoBean room = binder.getRoomInfo();
        int location = StringUtils.toInt(item.getLocation());
        // Converts the 1-based location to a 0-based index only when it falls inside the room's
        // seats: with 8 seats, location 3 reads position 2, while 0 or 9 falls back to the first
        // empty seat.
        if (location > 0 && location <= room.getVoice().getWheat_type().size()) {
            return room.getWheatIdByPos(location - 1);
        }
        return room.getEmptWheatId();
    }

    private void accept(MicManBean.ListBean item) {
        // A user already seated is not seated again.
        if (binder.getRoomInfo().isOnMic(item.getUser_id())) {
            ToastUtils.showShort(getStringStr(R.string.dialogs_apply_on_mic));
            return;
        }
        String wid = seatOf(item);
        // Stops before any server call when no seat id could be found or the chosen seat is taken.
        if (TextUtils.isEmpty(wid) || !binder.getRoomInfo().postionIsEmpt(wid)) {
            ToastUtils.showShort(getStringStr(R.string.dialogs_seat_taken));
            return;
        }
        Api.agreeMic(binder.getRoomInfo().getVoice().getUser_id(), wid, item.getUser_id(), true, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (!bean.isOk()) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // The headdress is passed as an empty string when the response has no data.
                String headdress = bean.getData() == null ? "" : bean.getData().getHeaddress();
                roomCallBack.onRoomCallbackManagerOtherMic(true, item, wid, bean.getGift_earnings(), headdress);
                // Reloads only on success; a failed accept keeps the list as it was.
                loadList();
            }
        });
    }

    private void refuse(MicManBean.ListBean item) {
        // Refuse does no local seat checks and sends the seat seatOf picks, with up false.
        Api.agreeMic(binder.getRoomInfo().getVoice().getUser_id(), seatOf(item), item.getUser_id(), false, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (!bean.isOk()) ToastUtils.showShort(bean.getMsg());
                // Reloads even after a failure, so the rows follow what the server now holds.
                loadList();
            }
        });
    }
}

/*
 * Bottom-sheet dialog that lists the users a room manager can pull onto a mic seat in a voice
 * room. show() stores the room data and callback, then getUserList fetches candidates, filters
 * them and calls showList to rebuild the RecyclerView. Tapping a row's button calls manager, which
 * resolves the target seat id, asks the server to seat that user, reports the result through
 * RoomCallBack and fetches the list again so the button states refresh. The room data must reach
 * show() before any fetch or click, because every request and every row binding reads it. hide()
 * notifies the optional DismissListener before the dialog closes.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.modle.AddVoiceWheatBean;
import com.melnodex.peiwan.modle.UpMicBean;
import com.melnodex.peiwan.ui.live.service.VoiceRoomData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelUpMicListDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Backing list shared by the fetch and the adapter; the adapter built in showList holds this
     * same instance.
     */
    List<UpMicBean.ListBean> list = new ArrayList<>();

    /**
     * When false, the room owner (the voice's user_id) is dropped from the candidate list.
     */
    private boolean isOpenGuestMic;
    private Context context;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hint)
    TextView hint;
    private VoiceRoomData binder;
    private RoomCallBack roomCallBack;
    /**
     * Seat position passed to getWheatIdByPos; -1 means take the first empty seat instead.
     */
    private int pos;
    private String allPeople;

    public SelUpMicListDialog(Context context) {
        super(context);
    }

    private DismissListener dismissListener;

    public SelUpMicListDialog(Context context, boolean isOpenGuestMic, int pos, DismissListener dismissListener) {
        super(context, R.style.dialogBlackBg);
        this.isOpenGuestMic = isOpenGuestMic;
        this.pos = pos;
        this.context = context;
        this.dismissListener = dismissListener;
        init();
    }

    private void init() {
        setContentView(R.layout.live_selup_mic);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        paddings(0);
        // Sheet height is 60% of the screen height, e.g. a 2000px screen gives 1200px.
        setHeight((int) (ScreenUtils.getScreenHeight()*0.6));
        showBottom();
        title.setText(getStringStr(R.string.hold_people)+getStringStr(R.string.room_open_mic));
    }
    public void show(VoiceRoomData binder, RoomCallBack roomCallBack){
        // binder and roomCallBack are assigned before the fetch starts, so the list request, row
        // binding and manager all see them.
        super.show();
        this.binder=binder;
        this.roomCallBack=roomCallBack;
        getUserList(binder);
    }
    /**
     * 拉人上麦列表
     */
    private void getUserList(VoiceRoomData binder) {
        Api.getUpList(binder.getRoomInfo().getVoice().getUser_id(), new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Clearing first means each fetch replaces the previous rows instead of appending
                // to them.
                list.clear();
                UpMicBean bean = new Gson().fromJson(s, UpMicBean.class);
                if (bean.getCode()==1){
                    // Example: with owner id 100 and returned users 100, 200 and 300, two rows
                    // remain when guest mic is not open; otherwise all three are kept.
                    if (!isOpenGuestMic){
                        for (UpMicBean.ListBean listBean : bean.getList()) {
                            if (!binder.getRoomInfo().getVoice().getUser_id().equals(listBean.getUser_id())) {
                                list.add(listBean);
                            }
                        }
                    }else {
                        list.addAll(bean.getList());
                    }
                    showList();
                    // The count reflects the filtered list, e.g. two rows give the online_room
                    // text, then "(2", the people text and ")".
                    hint.setText(context.getString(R.string.online_room)+"("+list.size()+context.getString(R.string.people)+")");
                }
            }
        });
    }

    void showList(){
        // A new layout manager and adapter are set on every fetch, so the refresh after a
        // successful seating rebuilds every row.
        recy.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recy.setAdapter(new BaseQuickAdapter<UpMicBean.ListBean, BaseViewHolder>(R.layout.mic_man_item,list) {
            @Override
            protected void convert(BaseViewHolder helper, UpMicBean.ListBean item) {
                UserInfoLabelView view1=helper.getView(R.id.sex_age_usa);
                view1.setDatas("sex",Integer.parseInt(item.getSex()),item.getAge()+"");
                // On-mic state comes from the room data at bind time, not from the server list; a
                // user who is already seated gets a disabled button with the "already" label, the
                // admin color and the bg_live_btn background.
                boolean isOnMic= binder.getRoomInfo().isOnMic(item.getUser_id());
                TextView up=helper.getView(R.id.mic_up);
                RelativeLayout right=helper.getView(R.id.right);
                BGViewUtil.loadUserIcon(item.getAvatar(),((ImageView)helper.getView(R.id.mic_icon)));
                helper.setText(R.id.mic_name,item.getUser_nickname());
                helper.setVisible(R.id.mic_on,false);
                up.setText((isOnMic?getStringStr(R.string.already):getStringStr(R.string.hold))+getStringStr(R.string.room_open_mic));
                up.setEnabled(!isOnMic);
                up.setTextColor(context.getResources().getColor(isOnMic?R.color.admin_app_color: R.color.white));
                right.setBackgroundResource(isOnMic?R.drawable.bg_live_btn:R.drawable.self_blue_fifty_cor_normal_bac);
                // The click reaches manager only while the button is enabled, that is, while the
                // user is not on a mic.
                helper.getView(R.id.mic_up).setOnClickListener(view->{
                    manager(item);
                });
            }
        });

    }

    void manager(UpMicBean.ListBean user){
        String wid;
        // -1 picks any free seat; if none is free, a toast says the seats are full and neither the
        // request nor the loading tip starts.
        if (pos==-1){
            wid=binder.getRoomInfo().getEmptWheatId();
            if (TextUtils.isEmpty(wid)){
                ToastUtils.showShort(getStringStr(R.string.seating_is_full));
                return;
            }
        }else {
            wid=binder.getRoomInfo().getWheatIdByPos(pos);
        }
        // The loading tip is hidden in both the success and the error callback, whatever the
        // server answers.
        QMUITipDialog tip = BGViewUtil.getLoadTip(context);
        tip.show();
        String finalWid = wid;
        Api.voice_up(binder.getRoomInfo().getVoice().getUser_id(), wid, user.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean bean1 = new Gson().fromJson(s, AddVoiceWheatBean.class);
                // On success the seated user is wrapped in a UserModel that carries only id,
                // avatar and nickname. It goes to the callback with the seat id and the returned
                // gift earnings, and the list is fetched again so that user's row turns disabled.
                if (bean1.isOk()){
                    ToastUtils.showShort(getStringStr(R.string.hold_people)+getStringStr(R.string.room_open_mic)+getStringStr(R.string.success));
                    UserModel model=new UserModel();
                    model.setId(user.getUser_id());
                    model.setAvatar(user.getAvatar());
                    model.setUser_nickname(user.getUser_nickname());
                    roomCallBack.onRoomCallbackManagerOtherMic(true, finalWid,model,bean1.getGift_earnings());
                    getUserList(binder);
                }else {
                    // On failure the server's own message is shown and the list is left as it is.
                    ToastUtils.showShort(bean1.getMsg());
                }
                tip.hide();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(getStringStr(R.string.please_try_again));
                tip.hide();
            }
        });
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:

                break;
        }
    }

    @OnClick(R.id.back)
    public void back() {
        hide();
    }

    /**
     * The listener runs before super.hide(), whether hide() comes from the back button or another
     * caller; it is skipped when null.
     */
    @Override
    public void hide() {
        if (dismissListener != null) {
            dismissListener.onDismissListener();
        }
        super.hide();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismissListener();
    }
}

/*
 * The user card of the voice room, a bottom sheet opened by tapping a seat, a name in the chat or
 * the owner's avatar. show(uid, callback) loads the profile (Api.getUserHomePageInfo) and the
 * follow state, and offers follow, gift (RoomCallBack.onRoomCallbackSendGif) and the home page.
 * Managers looking at someone else also get a manage menu: take off the seat (Api.agreeMic, then
 * onRoomCallbackManagerOtherMic broadcasts IM 61), ban or allow chat (Api.cantSpeak, then
 * onRoomCallbackCanSendMessage broadcasts IM 4), kick out (onRoomCallbackKickOut); the owner also
 * sets or removes admins and hosts (onRoomCallbackSetAdmin / onRoomCallbackSetHost). The seat
 * tells the current roles of a seated user; for others both directions are offered.
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.GlideUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.inter.MenuDialogClick;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.modle.AddVoiceWheatBean;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RoomUserInfoDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * The action codes start at 1 and double as 1-based positions in the
     * dialogs_user_manage_actions array: the label of action n is entry n - 1. The array's order
     * must match these numbers.
     */
    private static final int ACTION_LEAVE_MIC = 1;
    private static final int ACTION_BAN = 2;
    private static final int ACTION_UNBAN = 3;
    private static final int ACTION_KICK = 4;
    private static final int ACTION_ADMIN = 5;
    private static final int ACTION_UNADMIN = 6;
    private static final int ACTION_HOST = 7;
    private static final int ACTION_UNHOST = 8;

    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvId;
    private final TextView tvSign;
    private final TextView tvFollow;
    private final TextView tvManage;
    /**
     * The shown user, set by show and used by every request and action after it.
     */
    private String uid;
    /**
     * Stays empty until loadProfile succeeds, so an admin, host or ban action taken before the
     * reply sends an empty nickname.
     */
    private String nickname = "";
    /**
     * May be null. Every path that calls it sits behind a button that show hides when it is null.
     */
    private RoomCallBack callback;

    public RoomUserInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_room_user_info);
        setCanceledOnTouchOutside(true);
        ivAvatar = findViewById(R.id.iv_user_avatar);
        tvName = findViewById(R.id.tv_user_name);
        tvId = findViewById(R.id.tv_user_id);
        tvSign = findViewById(R.id.tv_user_sign);
        tvFollow = findViewById(R.id.tv_user_follow);
        tvManage = findViewById(R.id.tv_user_manage);
        tvFollow.setOnClickListener(this);
        tvManage.setOnClickListener(this);
        findViewById(R.id.tv_user_gift).setOnClickListener(this);
        findViewById(R.id.tv_user_home).setOnClickListener(this);
    }

    /**
     * Shows the card of user uid; the room's actions go to callback (may be null: then only the
     * profile, follow and home page are offered).
     */
    public void show(String uid, RoomCallBack callback) {
        this.uid = uid;
        this.callback = callback;
        // equals is called on the stored id, so a null uid counts as someone else.
        boolean isMe = SaveData.getInstance().getId().equals(uid);
        tvId.setText(getContext().getString(R.string.dialogs_user_id, uid));
        tvFollow.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // Gifting needs the room callback and another user. The manage button additionally needs
        // canManage.
        findViewById(R.id.tv_user_gift).setVisibility(callback == null || isMe ? View.GONE : View.VISIBLE);
        tvManage.setVisibility(callback != null && !isMe && canManage() ? View.VISIBLE : View.GONE);
        // The sheet opens at once, and the name, avatar and signature fill in as the replies
        // arrive.
        showBottom();
        loadProfile();
        // The follow state is not fetched for the viewer's own card, where the follow button is
        // hidden.
        if (!isMe) loadFollow();
    }

    private LiveRoomInfoBean room() {
        return LiveInformation.getInstance().getRoomInfo();
    }

    /**
     * The viewer manages the room (owner, admin or host) and the target is not its owner.
     */
    private boolean canManage() {
        LiveRoomInfoBean room = room();
        // Nobody manages the room's owner, and a room without voice data offers no managing.
        if (room == null || room.getVoice() == null || room.isHomeowner(uid)) return false;
        // The viewer's own roles in the room: owner, admin or host.
        return room.isHomeowner() || room.getIsVoiceRoomAdmin() || room.getIsVoiceRoomHost();
    }

    private void loadProfile() {
        Api.getUserHomePageInfo(uid, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget json = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                // On a failed reply the server's message is toasted and the card keeps its
                // previous text.
                if (!json.isOk() || json.getData() == null) {
                    ToastUtils.showShort(json.getMsg());
                    return;
                }
                TargetUserData user = json.getData();
                nickname = user.getUser_nickname();
                tvName.setText(nickname);
                GlideUtils.loadAvatarImgToView(user.getAvatar(), ivAvatar);
                // A null or empty signature shows the placeholder text.
                tvSign.setText(TextUtils.isEmpty(user.getSignature())
                        ? getStringStr(R.string.dialogs_user_no_sign) : user.getSignature());
            }
        });
    }

    private void loadFollow() {
        Api.doCheckIsAttention(uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                // code 1 is success. An attention of 1 shows followed, and any other value shows
                // follow.
                if (json.getIntValue("code") == 1 && json.getJSONObject("data") != null) {
                    showFollow(json.getJSONObject("data").getIntValue("attention"));
                }
            }
        });
    }

    private void showFollow(int follow) {
        // Takes a string resource id, so the label follows the app's language.
        tvFollow.setText(follow == 1 ? R.string.dialogs_user_followed : R.string.dialogs_user_follow);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_user_follow) {
            // The reply's follow value sets the label the same way as loadFollow. Any code other
            // than 1 toasts the server message.
            Api.followUser(uid, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    JSONObject json = JSON.parseObject(s);
                    if (json.getIntValue("code") == 1) {
                        showFollow(json.getIntValue("follow"));
                    } else {
                        ToastUtils.showShort(json.getString("msg"));
                    }
                }
            });
        } else if (id == R.id.tv_user_gift) {
            // The card closes before the callback so the gift panel opens over the room.
            dismiss();
            // callback is not null here: the gift button is hidden when it is.
            callback.onRoomCallbackSendGif(uid);
        } else if (id == R.id.tv_user_home) {
            dismiss();
            Common.jumpUserPage(getContext(), uid);
        } else if (id == R.id.tv_user_manage) {
            // Reachable only when show made the button visible, which needs a callback and
            // canManage.
            showManageMenu();
        }
    }

    private void showManageMenu() {
        LiveRoomInfoBean room = room();
        if (room == null) return;
        // The seat the target sits on, or null when not seated. A null seat makes every check
        // below offer both directions.
        EvenWheatBean seat = room.getEvenBean(uid);
        List<Integer> actions = new ArrayList<>();
        // Example: a seated user who is not chat-banned, not an admin and not a host gives the
        // owner leave mic, ban, kick, admin and host. An unseated user gives ban, unban, kick,
        // admin, unadmin, host and unhost.
        if (seat != null) actions.add(ACTION_LEAVE_MIC);
        // The seat's is_kick_out flag chooses between ban and unban for a seated user.
        if (seat == null || !seat.getIs_kick_out()) actions.add(ACTION_BAN);
        if (seat == null || seat.getIs_kick_out()) actions.add(ACTION_UNBAN);
        actions.add(ACTION_KICK);
        // Only the owner gets the admin and host entries; admins and hosts stop at kick.
        if (room.isHomeowner()) {
            if (seat == null || !seat.getIs_admin()) actions.add(ACTION_ADMIN);
            if (seat == null || seat.getIs_admin()) actions.add(ACTION_UNADMIN);
            if (seat == null || !seat.getIs_host()) actions.add(ACTION_HOST);
            if (seat == null || seat.getIs_host()) actions.add(ACTION_UNHOST);
        }
        String[] names = new String[actions.size()];
        String[] labels = getContext().getResources().getStringArray(R.array.dialogs_user_manage_actions);
        // The label of each action comes from its code, e.g. ACTION_KICK (4) reads labels[3].
        for (int i = 0; i < names.length; i++) names[i] = labels[actions.get(i) - 1];
        Common.showBottomMenuListDialog(getContext(), names, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which indexes names, which was built in the same order as actions, so it maps
                // back to the action code.
                doAction(actions.get(which));
            }
        }).build().show();
    }

    private void doAction(int action) {
        // Assumes the room and its voice data are still present, as canManage found them when the
        // card was shown. The voice user id goes to the server calls for taking off the seat and
        // banning.
        String voiceUserId = room().getVoice().getUser_id();
        switch (action) {
            case ACTION_LEAVE_MIC:
                leaveMic(voiceUserId);
                break;
            case ACTION_BAN:
            case ACTION_UNBAN:
                // Unban passes isRemove true and ban passes false.
                cantSpeak(action == ACTION_UNBAN, voiceUserId);
                break;
            case ACTION_KICK:
                callback.onRoomCallbackKickOut(uid);
                break;
            case ACTION_ADMIN:
            case ACTION_UNADMIN:
                callback.onRoomCallbackSetAdmin(action == ACTION_ADMIN, uid, nickname);
                break;
            case ACTION_HOST:
            case ACTION_UNHOST:
                callback.onRoomCallbackSetHost(action == ACTION_HOST, uid, nickname);
                break;
            default:
                break;
        }
        // The card closes at once. Server replies arrive later, through callbacks that still hold
        // uid, nickname and callback.
        dismiss();
    }

    private void leaveMic(String voiceUserId) {
        // The seat is looked up again now. If the user has left it meanwhile, nothing is sent.
        String wid = room().getWidForUid(uid);
        if (wid == null) return;
        // The server request comes first, and the room is told only after a successful reply.
        Api.agreeMic(voiceUserId, wid, uid, false, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean bean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (!bean.isOk()) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                UserModel user = new UserModel();
                user.setId(uid);
                user.setUser_nickname(nickname);
                // The room gets a user built from only the id and nickname, plus the gift earnings
                // from the reply.
                callback.onRoomCallbackManagerOtherMic(false, wid, user, bean.getGift_earnings());
            }
        });
    }

    /**
     * isRemove true lifts the chat ban, false bans.
     */
    private void cantSpeak(boolean isRemove, String voiceUserId) {
        Api.cantSpeak(isRemove, voiceUserId, uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                if (json.getIntValue("code") == 1) {
                    // The room hears of the ban change only after the server accepted it.
                    // Otherwise the server message is toasted.
                    callback.onRoomCallbackCanSendMessage(isRemove, uid, nickname);
                } else {
                    ToastUtils.showShort(json.getString("msg"));
                }
            }
        });
    }
}

/*
 * Reacts to live-room PK messages by showing or updating PK popups on top of the voice room. Start
 * messages and status callbacks both go through showPKInfoDialog, which opens an in-room, team or
 * cross-room info popup according to the pk type. End messages go to showPKEndInfoDialog, which
 * opens the matching result popup. Update messages are not drawn here; they are re-posted on the
 * default EventBus as an EventPKUpdate. The pk type codes 1, 2 and 3 pick the same three kinds of
 * popup in both places.
 */
package com.melnodex.peiwan.ui.live;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.base.VoiceBaseActivity;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.dialog.result.RoomCrossPKResultDialog;
import com.melnodex.peiwan.pk.dialog.result.RoomInPKResultDialog;
import com.melnodex.peiwan.pk.dialog.result.RoomTeamPKResultDialog;
import com.melnodex.peiwan.pk.dialog.showinfo.RoomCrossRoomPKInfoShowDialog;
import com.melnodex.peiwan.pk.dialog.showinfo.RoomPKInfoShowDialog;
import com.melnodex.peiwan.pk.dialog.showinfo.RoomTeamPKInfoShowDialog;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKInviteMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKStart;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomPKExtension extends VoiceBaseActivity {
    /** The PK info popup last opened, which the PK's end closes. */
    private BasePopupView mPKInfoPopup;

    @Override
    public void onLiveRoomMsgPKStart(CustomRoomPKStart customMsgPKStart) {
        LogUtils.dTag("PK开始内容", JSON.toJSONString(customMsgPKStart));
        // Status is fixed at 1 here, so every start message tries to open the info popup for its
        // pk type.
        showPKInfoDialog(1, customMsgPKStart.getPk_type());
    }

    @Override
    public void onLiveRoomMsgPKEnd(CustomRoomPKEnd customMsgPKEnd) {
        LogUtils.dTag("PK结束内容", JSON.toJSON(customMsgPKEnd));
        ToastUtils.showShort("PK结束");
        // The end message is handed to mVoiceLiveBusiness.addIMMessage before the result popup
        // opens.
        mVoiceLiveBusiness.addIMMessage(customMsgPKEnd);
        if (mPKInfoPopup != null) mPKInfoPopup.dismiss();
        showPKEndInfoDialog(customMsgPKEnd);
    }

    @Override
    public void onLiveRoomMsgPKUpdate(CustomRoomPKUpdateMsg msgUpdate) {
        // Holding this activity's monitor means updates arriving on different threads are posted
        // one after another rather than interleaved.
        synchronized (LiveRoomPKExtension.this) {
            EventPKUpdate eventPKUpdate = new EventPKUpdate();
            eventPKUpdate.setMsg(msgUpdate);
            // Registered EventPKUpdate subscribers receive the raw update message; nothing is
            // redrawn in this class.
            EventBus.getDefault().post(eventPKUpdate);
        }
    }

    @Override
    public void onLiveRoomMsgInvite(CustomRoomPKInviteMsg inviteMsg) {

    }

    /**
     * Both Integer arguments are unboxed to int for showPKInfoDialog, so neither may be null.
     */
    @Override
    public void liveBusinessOnPKStatus(Integer status, Integer pkType, String loserPoints, String theWinningSide, String
            msg) {
        //status = 1 把PK界面弹出来
        showPKInfoDialog(status, pkType);
    }


    /**
     * pk结束结果展示弹窗
     */
    protected void showPKEndInfoDialog(CustomRoomPKEnd customMsgPKEnd) {
        // The three checks are independent, but pk_type can match at most one of them, so at most
        // one result popup opens and any other value shows nothing. Each popup also receives the
        // current user id from mVoiceLiveBusiness.
        if (customMsgPKEnd.getPk_type() == 1) {
            new XPopup.Builder(getNowContext()).asCustom(new RoomInPKResultDialog(getNowContext(), mVoiceLiveBusiness
                    .getVoiceUserId(), customMsgPKEnd)).show();
        }
        if (customMsgPKEnd.getPk_type() == 2) {
            new XPopup.Builder(getNowContext()).asCustom(new RoomTeamPKResultDialog(getNowContext(),
                    mVoiceLiveBusiness.getVoiceUserId(), customMsgPKEnd)).show();
        }
        if (customMsgPKEnd.getPk_type() == 3) {
            new XPopup.Builder(getNowContext()).asCustom(new RoomCrossPKResultDialog(getNowContext(),
                    mVoiceLiveBusiness.getVoiceUserId(), customMsgPKEnd)).show();
        }
    }

    /**
     * 进行pk弹窗显示
     */
    protected void showPKInfoDialog(int status, int pkType) {
        // Any status other than 1, or a pkType outside 1 to 3, opens nothing.
        if (status == 1) {
            if (pkType == 1) {
                // The popup does not dim the room and lets clicks and touches pass through to the
                // views below. It never takes focus and cannot be dismissed by an outside tap or
                // the back key, so it stays up while the room underneath remains usable.
                mPKInfoPopup = new XPopup.Builder(getNowContext()).isViewMode(true).hasShadowBg(false).isClickThrough(true)
                        //点击透传
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).isRequestFocus(false).isTouchThrough(true).asCustom(new RoomPKInfoShowDialog(getNowContext(), mVoiceLiveBusiness.getVoiceUserId())).show();//显示时是否触摸时透传，目前是透传
            } else if (pkType == 2) {
                mPKInfoPopup = new XPopup.Builder(getNowContext()).isViewMode(true).hasShadowBg(false).isClickThrough(true)
                        //点击透传
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).isRequestFocus(false).isTouchThrough(true).asCustom(new RoomTeamPKInfoShowDialog(getNowContext(), mVoiceLiveBusiness.getVoiceUserId())).show();//显示时是否触摸时透传，目前是透传
            } else if (pkType == 3) {
                mPKInfoPopup = new XPopup.Builder(getNowContext()).isViewMode(true).hasShadowBg(false).isClickThrough(true)
                        //点击透传
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).isRequestFocus(false).isTouchThrough(true).asCustom(new RoomCrossRoomPKInfoShowDialog(getNowContext(), mVoiceLiveBusiness.getVoiceUserId())).show();//显示时是否触摸时透传，目前是透传
            }
        }
    }
}

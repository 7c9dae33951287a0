/*
 * A screen's IM sender (BaseActivity.getLiveIM): sends a custom message to the group of the room
 * the user is in, or to one user, and tells the callback how it went. Nothing is echoed to the
 * sender. After destroyIM (the screen is going) new sends are refused at once through their
 * callback, while sends already under way still report back, since leaving a room waits on
 * its last message.
 */
package com.melnodex.peiwan.im;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.utils.im.MainIMHelp;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class LiveIM {
    /** The code a send refused after destroyIM reports. */
    private static final int ERR_DESTROYED = 6013;
    private boolean destroyed;

    /**
     * Sends to the group of the room LiveInformation holds.
     */
    public void sendGroupMsg(CustomMsg msg, V2TIMSendCallback<V2TIMMessage> callback) {
        if (destroyed) {
            callback.onError(ERR_DESTROYED, "IM released");
            return;
        }
        String groupId = LiveInformation.getInstance().getRoomInfo() == null ? null
                : LiveInformation.getInstance().getRoomInfo().getVoice().getGroup_id();
        MainIMHelp.sendIM(msg, groupId, callback);
    }

    public void sendC2CMsg(CustomMsg msg, String userId, V2TIMSendCallback<V2TIMMessage> callback) {
        if (destroyed) {
            callback.onError(ERR_DESTROYED, "IM released");
            return;
        }
        MainIMHelp.sendC2CCustomMessage(msg, userId, callback);
    }

    public void destroyIM() {
        destroyed = true;
    }
}

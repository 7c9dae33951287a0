/*
 * Turns a gift message into the model the gift bar shows.
 */
package com.melnodex.peiwan.utils;

import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.melnodex.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;

public class GiftUtils {

    public static GiftAnimationModel getGiftModel(CustomMsgPrivateGift msg) {
        GiftAnimationModel model = new GiftAnimationModel();
        model.setUserName(msg.getUser_nickname());
        model.setToUserName(msg.getTo_user_nickname());
        model.setGiftName(msg.getGift_name());
        model.setGiftNum(msg.getNum());
        return model;
    }

    /**
     * A gift sent in a room or a call: its sender, receiver, name and count.
     */
    public static GiftAnimationModel getGiftModel(CustomSendGiftMsg msg) {
        GiftAnimationModel model = new GiftAnimationModel();
        model.setUserName(msg.getSender() == null ? "" : msg.getSender().getUser_nickname());
        model.setToUserName(msg.getTo_user_name());
        model.setGiftName(msg.getGift_name());
        model.setGiftNum(String.valueOf(msg.getGift_num()));
        return model;
    }
}

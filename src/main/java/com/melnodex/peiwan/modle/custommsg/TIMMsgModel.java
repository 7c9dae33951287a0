/*
 * Turns an incoming Tencent IM V2TIMMessage into one of the app's custom message objects and sends
 * it on as app events. Setting the message, in the constructor or later, decodes the custom
 * element's JSON and reads its integer type. That type is looked up first in the live-room class
 * map and then in the static mapCustomMsgClass registry, and the matched class is filled by
 * parseToModel and stored with setCustomMsg. Each type then posts events through EventBus or
 * BGEventManage, and call requests may first bring the app to the foreground. isReadLocal only
 * filters anything if it is set before setTimMessage runs.
 */
package com.melnodex.peiwan.modle.custommsg;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.ICustomMsg;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.EImOnAllMessage;
import com.melnodex.peiwan.event.EImOnNewMessages;
import com.melnodex.peiwan.event.EImOnPrivateMessage;
import com.melnodex.peiwan.event.EImVideoCallEndMessages;
import com.melnodex.peiwan.event.EImVideoCallMessages;
import com.melnodex.peiwan.event.EventTidePlayVoiceFace;
import com.melnodex.peiwan.msg.CustomHandUP1v1Chat;
import com.melnodex.peiwan.msg.CustomRequest1v1Chat;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.live.music.SDCollectionUtil;
import com.melnodex.peiwan.ui.live.service.LiveRoomEvent;
import com.melnodex.peiwan.utils.BGEventManage;
import com.melnodex.peiwan.utils.Utils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.CustomJson;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TIMMsgModel extends MsgModel {


    /**
     * The wrapped SDK message; its custom element's data bytes are the JSON that parseCustomElem
     * and parseToModel both decode.
     */
    private V2TIMMessage timMessage;
    /**
     * Read by parseCustomElem while parsing, so it must be set before setTimMessage to matter. The
     * constructor parses right away, so during construction it is always false.
     */
    private boolean isReadLocal;
    private V2TIMFaceElem timFaceElem;
    private V2TIMFileElem timFileElem;
    private V2TIMGroupTipsElem timGroupTipsElem;
    private V2TIMImageElem timImageElem;
    private V2TIMLocationElem timLocationElem;
    private V2TIMTextElem timTextElem;
    private V2TIMSoundElem timSoundElem;
    private V2TIMVideoElem timVideoElem;

    public boolean isReadLocal() {
        return isReadLocal;
    }

    public void setReadLocal(boolean readLocal) {
        isReadLocal = readLocal;
    }

    private boolean printLog = true;

    /**
     * printLog is assigned before setTimMessage because setTimMessage parses the message at once.
     */
    public TIMMsgModel(V2TIMMessage message, boolean printLog) {

        this.printLog = printLog;

        setTimMessage(message);
    }


    public V2TIMMessage getTimMessage() {
        return timMessage;
    }


    /**
     * Every call re-runs the parse and therefore the event posting, so setting the same message
     * twice posts its events twice.
     */
    @Override
    public void setTimMessage(V2TIMMessage timMessage) {

        this.timMessage = timMessage;

        readElement();
        parseCustomElem();
    }

    private void setMessageRead() {
    }

    /**
     * Maps a custom type code to the class its JSON is parsed into. A type with no entry here, and
     * none in the live-room map, is dropped without any event.
     */
    public static final HashMap<Integer, Class<? extends ICustomMsg>> mapCustomMsgClass = new HashMap<Integer, Class<? extends ICustomMsg>>();

    static {

        mapCustomMsgClass.put(0, CustomMsgText.class);
        mapCustomMsgClass.put(41, CustomSysMsg.class);

        mapCustomMsgClass.put(24, CustomMsgPrivatePhoto.class);
        mapCustomMsgClass.put(23, CustomMsgPrivateGift.class);

        mapCustomMsgClass.put(95, CustomMsgVideoCall.class);
        mapCustomMsgClass.put(96, CustomMsgVideoCallEnd.class);

        mapCustomMsgClass.put(25, CustomMsgCloseVideo.class);

        mapCustomMsgClass.put(777, CustomMsgAllGift.class);

        mapCustomMsgClass.put(778, CustomMsgOpenVip.class);

        mapCustomMsgClass.put(90, CustomMsgGameDraw.class);
        mapCustomMsgClass.put(222, CustomMsgFansNotice.class);

        mapCustomMsgClass.put(93, CustomRequest1v1Chat.class);
        mapCustomMsgClass.put(94, CustomHandUP1v1Chat.class);

        mapCustomMsgClass.put(101, CustomMsgImage.class);


    }

    /**
     * Works in stages: decode the type, apply the local-read filter, try the live-room map, then
     * try this class's registry and branch on the type. Each stage can return early, so later
     * events only fire for types that pass every earlier check.
     */
    private void parseCustomElem() {

        // Decodes with the platform default charset and Gson just to read the type; the full model
        // is decoded again as UTF-8 by parseToModel.
        String text = new String(this.timMessage.getCustomElem().getData());
        CustomJson customJson = new Gson().fromJson(text, CustomJson.class);

        int type = customJson.getType();

        LogUtils.i("setReadMessage " + type);

        // Locally read messages are only handled for these types
        if (isReadLocal) {
            // For example, a locally read message of type 23 stops here with no events, while type
            // 101 goes on. Type 1 has no entry in mapCustomMsgClass, so it can only get further
            // through the live-room map.
            if (type != 1
                    && type != 0
                    && type != 101
                    && type != 41

            ) {
                return;
            }
        }

        // The group ID is used as the conversation peer, so for a one-to-one message this takes
        // whatever getGroupID returns for it.
        setConversationPeer(timMessage.getGroupID());

        CustomMsg customMsg = null;

        //优先处理，直播间的消息

        Class cls = LiveRoomEvent.mapCustomVoiceLiveMsgClass.get(type);
        // Live-room types win over this class's registry: a type found in both maps is parsed with
        // the live-room class.
        if (cls != null) {
            customMsg = parseToModel(cls);

            if (customMsg == null) {
                return;
            }
            setCustomMsg(customMsg);
            customMsg.setReadLocal(isReadLocal);

            // Live-room messages always post EImOnNewMessages here, whether or not they were read
            // locally.
            EImOnNewMessages event = new EImOnNewMessages();
            event.msg = this;
            event.isReadLocal = isReadLocal;
            EventBus.getDefault().post(event);

            // Only game draw messages go on to the handling below
            if (customMsg.getType() != 90) {
                // Type 90 goes on to the registry lookup, is parsed again as CustomMsgGameDraw,
                // and also posts EImOnAllMessage below.
                return;
            }
        }

        cls = mapCustomMsgClass.get(type);
        if (cls == null) {
            return;
        }

        // parseToModel returns null on any parse failure, and such a message is dropped here.
        customMsg = parseToModel(cls);
        if (customMsg == null) {
            return;
        }

        setCustomMsg(customMsg);

        switch (type) {
            case 0:
                CustomMsgText msg = (CustomMsgText) getCustomMsgReal();
                // The text element's text is copied into the model only when that field is
                // non-null.
                if (timTextElem != null) {
                    msg.setText(timTextElem.getText());
                }
                break;

            case 101:
                CustomMsgImage customMsgImage = (CustomMsgImage) getCustomMsgReal();
                if (customMsgImage != null) {
                    if (timImageElem != null) {
                        List<V2TIMImageElem.V2TIMImage> imageList = timImageElem.getImageList();
                        // Only the first entry of the image list is used, and its URL is copied
                        // only when the list has entries.
                        if (!SDCollectionUtil.isEmpty(imageList)) {
                            String url = imageList.get(0).getUrl();
                            LogUtils.d("CustomMsgImage  url：" + url);
                            customMsgImage.setUrl(url);
                        }
                    }
                }
                break;
            case 23:
                CustomMsgPrivateGift mCustomMsgPrivateGift = (CustomMsgPrivateGift) customMsg;
                EImOnPrivateMessage privateMessage = new EImOnPrivateMessage();
                privateMessage.customMsgPrivateGift = mCustomMsgPrivateGift;
                // For example, a type 23 message with no live-room entry is parsed as
                // CustomMsgPrivateGift and sent out wrapped in EImOnPrivateMessage.
                BGEventManage.post(privateMessage);
                break;
            case 66:
                CustomEmojMsg customEmojMsg = (CustomEmojMsg) customMsg;
                EventTidePlayVoiceFace customEmoj = new EventTidePlayVoiceFace();
                customEmoj.setMsg(customEmojMsg);
                BGEventManage.post(customEmoj);
                break;
            case 95:
                setMessageRead();
                CustomMsgVideoCall mCustomMsgVideoCall = (CustomMsgVideoCall) customMsg;

                // When the app is in the background, a toast is shown and MainActivityNewActivity
                // is launched before the call event is posted.
                if (Utils.isBackground()) {
                    ToastUtils.showLong(CuckooApplication.getStringStr(R.string.open_bacground_permission) + "！");
                    Intent intent = new Intent(CuckooApplication.getInstances(), MainActivityNewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(CuckooApplication.getInstances(), 0, intent, 0);
                    try {
                        // A cancelled PendingIntent is only logged; the delayed call event is
                        // still scheduled below.
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }

                // Post the call event after a short delay
                new Handler().postDelayed(new Runnable() {
                    // new Handler() binds to the calling thread's Looper, so parsing a type 95 or
                    // 93 message needs a thread that has one. The event fires 500 ms later.
                    @Override
                    public void run() {
                        EImVideoCallMessages event = new EImVideoCallMessages();
                        event.msg = mCustomMsgVideoCall;
                        BGEventManage.post(event);
                    }
                }, 500);
                break;
            case 96:
                CustomMsgVideoCallEnd mCustomMsgVideoCallEnd = (CustomMsgVideoCallEnd) customMsg;
                // Case 96 posts its end event at once, without the background check or delay used
                // for starting a call.
                setMessageRead();
                EImVideoCallEndMessages eImVideoCallEndMessages = new EImVideoCallEndMessages();
                eImVideoCallEndMessages.msg = mCustomMsgVideoCallEnd;
                BGEventManage.post(eImVideoCallEndMessages);
                break;
            case 777://全站礼物
                CustomMsgAllGift customMsgAllGift = (CustomMsgAllGift) customMsg;
                EImOnAllMessage allGiftMessage = new EImOnAllMessage();
                allGiftMessage.msg = customMsgAllGift;
                BGEventManage.post(allGiftMessage);
                break;
            case 778:
                CustomMsgOpenVip customMsgOpenVip = (CustomMsgOpenVip) customMsg;
                EImOnAllMessage openVipGiftMessage = new EImOnAllMessage();
                openVipGiftMessage.msg = customMsgOpenVip;
                BGEventManage.post(openVipGiftMessage);
                break;
            case 90://游戏中奖
                CustomMsgGameDraw gameDraw = (CustomMsgGameDraw) customMsg;
                EImOnAllMessage gameMsg = new EImOnAllMessage();
                gameMsg.msg = gameDraw;
                BGEventManage.post(gameMsg);
                break;
            case 68:
                CustomRoomGameMsg gameMsgRoom = (CustomRoomGameMsg) customMsg;
                EImOnAllMessage gameRoomMsg = new EImOnAllMessage();
                gameRoomMsg.msg = gameMsgRoom;
                BGEventManage.post(gameRoomMsg);
                break;
            case 222:
                CustomMsgFansNotice msgFansNotice = (CustomMsgFansNotice) customMsg;
                EImOnAllMessage fansMsg = new EImOnAllMessage();
                fansMsg.msg = msgFansNotice;
                BGEventManage.post(fansMsg);
                break;

            case 93:
                setMessageRead();

                CustomRequest1v1Chat customApp1v1 = (CustomRequest1v1Chat) customMsg;
                // Same foreground launch as type 95, but the delayed event is EImOnAllMessage
                // carrying the 1v1 request.
                if (Utils.isBackground()) {
                    ToastUtils.showLong(CuckooApplication.getStringStr(R.string.open_bacground_permission) + "！");
                    Intent intent = new Intent(CuckooApplication.getInstances(), MainActivityNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(CuckooApplication.getInstances(), 0, intent, 0);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }

                // Post the call event after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EImOnAllMessage appCallMsg = new EImOnAllMessage();
                        appCallMsg.msg = customApp1v1;
                        BGEventManage.post(appCallMsg);
                    }
                }, 500);
                break;
            case 94:
                CustomHandUP1v1Chat customHandUP1v1Chat = (CustomHandUP1v1Chat) customMsg;
                EImOnAllMessage handUPMsg = new EImOnAllMessage();
                handUPMsg.msg = customHandUP1v1Chat;
                BGEventManage.post(handUPMsg);
                break;
            default:
                break;
        }

        // For locally read messages that reach here (types 0, 101, 41 and live-room types 1 or
        // 90), a second new-message event is posted after any type-specific event.
        if (isReadLocal) {
            EImOnNewMessages event = new EImOnNewMessages();
            event.msg = this;
            event.isReadLocal = isReadLocal;
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Decodes the custom element's data as UTF-8 and maps it onto the given class with fastjson.
     * Any exception is logged, and callers get null for bad JSON or a missing custom element.
     */
    public <T extends CustomMsg> T parseToModel(Class<T> clazz) {
        T t = null;
        try {
            byte[] data = this.timMessage.getCustomElem().getData();
            String text = null;
            text = new String(data, "UTF-8");
            t = JSON.parseObject(text, clazz);
        } catch (Exception ex) {
            LogUtils.e(ex);
        }
        return t;
    }


    @Override
    public void remove() {
    }

    private void readElement() {


    }

}

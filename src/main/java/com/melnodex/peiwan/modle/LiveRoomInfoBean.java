/*
 * Adds seat lookups on top of RoomInfoBean's room data. It works with two collections: even_wheat,
 * the occupied seats, and voice.getWheat_type(), the ordered slot definitions. A seat's 1-based
 * location maps to slot index location - 1, so location 1 pairs with wheat_type.get(0). The
 * current user is found by comparing user ids with SaveData.getInstance().getId(). Every query is
 * a linear scan that returns the first match. Only delEvenWheatBeanForUID and
 * setInIndividualLivePK change state.
 */
package com.melnodex.peiwan.modle;

import android.util.Log;

import com.http.okhttp.base.SaveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomInfoBean extends RoomInfoBean {
    /**
     * Defaults to false and is only stored and returned here.
     */
    private boolean mIsInIndividualLivePK;

    public LiveRoomInfoBean() {
        super();
    }

    public boolean getIsInIndividualLivePK() {
        return mIsInIndividualLivePK;
    }

    public void setInIndividualLivePK(boolean inIndividualLivePK) {
        mIsInIndividualLivePK = inIndividualLivePK;
    }

    /**
     * 根据位置获取麦位信息（位置减2）
     */
    public EvenWheatBean getEvenBean(int location) {
        // Offset of 2: an argument of 1 matches the bean at location 3. Returns null when no seat
        // matches.
        for (EvenWheatBean bean : getEven_wheat()) {
            if (location == bean.getLocation() - 2) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 根据位置获取麦位信息（位置减1）
     */
    public EvenWheatBean getEvenBeanForPosi(int location) {
        // Offset of 1, so the argument is a 0-based slot index: 0 matches location 1 and 4 matches
        // location 5.
        for (EvenWheatBean bean : getEven_wheat()) {
            if (location == bean.getLocation() - 1) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 根据人获取麦位信息
     */
    public EvenWheatBean getEvenBean(String user_id) {
        for (EvenWheatBean bean : getEven_wheat()) {
            // The call is made on the argument, so user_id must not be null. A null user_id on a
            // seat bean simply fails to match.
            if (user_id.equals(bean.getUser_id())) {
                return bean;
            }
        }
        return null;
    }


    /**
     * 获取首席主播
     */
    public EvenWheatBean getTopEvenBean() {
        // Location 1 is the first slot. Returns null when nobody sits there.
        for (EvenWheatBean bean : getEven_wheat()) {
            if (1 == bean.getLocation()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 获取第二主播
     */
    public EvenWheatBean getSecondHostEvenBean() {
        for (EvenWheatBean bean : getEven_wheat()) {
            if (2 == bean.getLocation()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 是否是我
     */
    public boolean isMe(String id) {
        // Logs both ids on every call. findMe calls this once per seat.
        Log.i("语音服务", "isMe: " + id + "," + SaveData.getInstance().getId());
        return SaveData.getInstance().getId().equals(id);
    }

    public int getLocationFromWheat_id(String wheat_id) {
        // Returns the 1-based position of wheat_id in wheat_type, or 0 if it is absent. An id at
        // index 2 returns 3, which follows the same convention as EvenWheatBean.location.
        for (int a = 0; a < voice.getWheat_type().size(); a++) {
            if (voice.getWheat_type().get(a).getWheat_id().equals(wheat_id)) {
                return a + 1;
            }
        }
        return 0;
    }

    public WheatTypeBean getWheatBeanForWID(String wheat_id) {
        for (WheatTypeBean wheatTypeBean : voice.getWheat_type()) {
            if (wheat_id.equals(wheatTypeBean.getWheat_id())) {
                return wheatTypeBean;
            }
        }
        return null;
    }

    public String getMeWid() {
        EvenWheatBean me = findMe();
        if (me != null) {
            // location - 1 converts the 1-based seat to a wheat_type index, so location 3 reads
            // wheat_type.get(2).
            return getVoice().getWheat_type().get(me.getLocation() - 1).getWheat_id();
        }
        // Returns an empty string when the current user holds no seat. getWidForUid returns null
        // in that case instead.
        return "";
    }

    public void delEvenWheatBeanForUID(String uid) {
        // Matches are collected first and removed afterwards, because removing from even_wheat
        // inside its own for-each would throw ConcurrentModificationException. Every bean with
        // this uid is removed, not just the first one.
        List<EvenWheatBean> list = new ArrayList<EvenWheatBean>();
        // Builds a comma-separated list of all seated user ids, used only in the log line below.
        StringBuilder ids = new StringBuilder("ids:");
        for (EvenWheatBean bean : even_wheat) {
            ids.append(bean.getUser_id()).append(",");
            if (bean.getUser_id().equals(uid)) {
                list.add(bean);
            }
        }
        even_wheat.removeAll(list);
        Log.i("删除", "delEvenWheatBeanForUID: " + list.size() + ids + " del:" + uid);
    }

    /**
     * 找到自己的麦位信息
     */
    public EvenWheatBean findMe() {
        for (EvenWheatBean evenWheatBean : getEven_wheat()) {
            // Appending "" turns a null user_id into the string "null" before the comparison.
            if (isMe(evenWheatBean.getUser_id() + "")) {
                return evenWheatBean;
            }
        }
        return null;
    }

    /**
     * 根据uid是否有麦位信息判断是否在麦位上
     */
    public boolean isOnMic(String uid) {
        for (EvenWheatBean bean : even_wheat) {
            if (bean.getUser_id().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断该位置是否没有人
     */
    public boolean postionIsEmpt(String ordposi) {
        for (EvenWheatBean evenWheatBean : even_wheat) {
            // The argument is compared with the decimal text of each location. For example, "3"
            // counts as occupied when some bean has location 3.
            String i = evenWheatBean.getLocation() + "";
            if (ordposi.equals(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取可申请的空麦位
     */
    public List<WheatTypeBean> getApplyEmptList() {
        List<WheatTypeBean> ints = new ArrayList<WheatTypeBean>();
        Log.i("getApplyEmptList", "getApplyEmptList: " + voice.getWheat_type());
        for (WheatTypeBean bean : voice.getWheat_type()) {
            String posz = bean.wheat_id;
            Log.i("getApplyEmptList", "getApplyEmptList: " + bean.wheat_id + "," + bean.getType());
            // The wheat_id string itself is what gets checked against occupied locations by
            // postionIsEmpt.
            if (postionIsEmpt(posz) && bean.getType().equals("1")   //未占用且类型为1
                    && !bean.getWheat_id().equals("1")) {   // 非首席主播
                ints.add(bean);
            }
        }
        return ints;
    }

    /**
     * True when the room's owner id equals the logged-in user's id.
     */
    public boolean isHomeowner() {
        return getVoice().getUser_id().equals(SaveData.getInstance().getId());
    }

    /**
     * 获取当前房间的管理员身份
     */
    public boolean getIsVoiceRoomAdmin() {
        return getUser().getIs_admin_b();
    }

    /**
     * 获取当前房间的主播身份
     */
    public boolean getIsVoiceRoomHost() {
        return getUser().getIs_host_b();
    }

    public boolean isHomeowner(String uid) {
        return getVoice().getUser_id().equals(uid);
    }

    /**
     * 是第二主持人位
     */
    public boolean isMCFriend(String id) {
        // getLocationForUid returns 0 for a user with no seat, so such a user is never the second
        // or first host.
        return getLocationForUid(id) == 2;
    }

    /**
     * 是首席主持人
     */
    public boolean isMCHost(String id) {
        return getLocationForUid(id) == 1;
    }

    /**
     * 获取为空的麦位id
     */
    public String getEmptWheatId() {
        // Searches only when at most 8 seats are occupied (size + 1 < 10). The loop starts at
        // index 1, so wheat_type.get(0) is never returned. Slot i is free when no bean has
        // location i + 1. Returns the first free id, or "" when none is found.
        if (even_wheat.size() + 1 < 10) {
            for (int i = 1; i < voice.getWheat_type().size(); i++) {
                String positionId = voice.getWheat_type().get(i).getWheat_id(); //跳过第一个麦位
                boolean isEmpt = true;
                // The loop does not stop early, but the result is the same, because any single
                // match marks the slot as taken.
                for (EvenWheatBean bean : even_wheat) {
                    if (bean.getLocation() - 1 == i) { //判断麦位位置
                        isEmpt = false;
                    }
                }
                if (isEmpt) {
                    return positionId;
                }
            }
        }
        return "";
    }

    public List<String> getEmptWheatIdList() {
        List<String> idlist = new ArrayList<>();
        if (even_wheat.size() + 1 < 10) {
            for (int i = 1; i < voice.getWheat_type().size(); i++) {
                // Same scan as getEmptWheatId, but slots of type "0" are skipped and every free id
                // is collected. The list is empty when 9 or more seats are occupied.
                if (!"0".equals(voice.getWheat_type().get(i).getType())) {
                    String positionId = voice.getWheat_type().get(i).getWheat_id();
                    boolean isEmpt = true;
                    for (EvenWheatBean bean : even_wheat) {
                        if (bean.getLocation() - 1 == i) {
                            isEmpt = false;
                        }
                    }
                    if (isEmpt) {
                        idlist.add(positionId);
                    }
                }
            }
        }
        return idlist;
    }

    /**
     * 根据下标获取麦位id
     */
    public String getWheatIdByPos(int i) {
        // i is a 0-based index into wheat_type. An index out of range throws
        // IndexOutOfBoundsException.
        return voice.getWheat_type().get(i).getWheat_id();
    }

    /**
     * 通过uid获取到麦位id
     */
    public String getWidForUid(String uid) {
        for (EvenWheatBean bean : even_wheat) {
            if (bean.getUser_id().equals(uid)) {
                // Converts the 1-based location to a slot index. Returns null below if the uid
                // holds no seat.
                return voice.getWheat_type().get(bean.getLocation() - 1).getWheat_id();
            }
        }
        return null;
    }

    /**
     * 根据uid获取麦位位置
     */
    public int getLocationForUid(String uid) {
        for (EvenWheatBean bean : even_wheat) {
            if (bean.getUser_id().equals(uid)) {
                return bean.getLocation();
            }
        }
        // 0 means "not seated", since real locations start at 1.
        return 0;
    }

    /**
     * 根据位置获取不是自己的EvenWheatBean
     */
    public EvenWheatBean getLocationUser(int location) {
        for (EvenWheatBean bean : even_wheat) {
            // Reads the protected location field directly and skips the current user's own seat.
            if (location == bean.location &&
                    !isMe(bean.getUser_id()))
                return bean;
        }
        return null;
    }

    /**
     * 获取禁言名单
     */
    public Map<String, Integer> getMuteList() {
        Map<String, Integer> muteList = new HashMap<>();
        for (EvenWheatBean bean : even_wheat) {
            // Maps each seated user id to voice_status (0 muted, 1 normal). If a user id appears
            // twice, the later bean overwrites the earlier one.
            muteList.put(bean.getUser_id(), bean.getVoice_status());
        }
        return muteList;
    }

}

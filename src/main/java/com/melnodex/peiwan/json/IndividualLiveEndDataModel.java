/*
 * Holds the end-of-individual-live summary: the streamer's user, the consumer list and the voice
 * list. It can be passed through an Android Parcel, where writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.melnodex.peiwan.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnodex.peiwan.modle.VoiceListBean;
import com.http.okhttp.base.UserModel;

import java.util.ArrayList;
import java.util.List;

public class IndividualLiveEndDataModel implements Parcelable {
    /**
     * 主播头像等信息
     */
    private UserModel user;
    /**
     * 列表中包含所有的人
     */
    private List<UserModel> consumer;

    /**
     * 音浪列表
     */
    private List<VoiceListBean.DataBean> voice_list;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public List<UserModel> getConsumer() {
        return consumer;
    }

    public void setConsumer(List<UserModel> consumer) {
        this.consumer = consumer;
    }

    public List<VoiceListBean.DataBean> getVoice_list() {
        return voice_list;
    }

    public void setVoice_list(List<VoiceListBean.DataBean> voice_list) {
        this.voice_list = voice_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is user, then consumer as a typed list, then voice_list as a generic list.
     * Both readers follow this order, so any field added here must be read back at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.consumer);
        dest.writeList(this.voice_list);
    }

    public void readFromParcel(Parcel source) {
        this.user = source.readParcelable(UserModel.class.getClassLoader());
        this.consumer = source.createTypedArrayList(UserModel.CREATOR);
        // A fresh list is created before readList fills it, so the read always leaves voice_list
        // non-null, even when the written list was null or empty. readFromParcel repeats this step
        // to refill an existing instance.
        this.voice_list=new ArrayList();
        source.readList(this.voice_list, VoiceListBean.DataBean.class.getClassLoader());
    }

    public IndividualLiveEndDataModel() {
    }

    protected IndividualLiveEndDataModel(Parcel in) {
        this.user = in.readParcelable(UserModel.class.getClassLoader());
        this.consumer = in.createTypedArrayList(UserModel.CREATOR);
        this.voice_list=new ArrayList();
        in.readList(this.voice_list, VoiceListBean.DataBean.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor and sizes arrays for
     * Parcel's array reads.
     */
    public static final Creator<IndividualLiveEndDataModel> CREATOR = new Creator<IndividualLiveEndDataModel>() {
        @Override
        public IndividualLiveEndDataModel createFromParcel(Parcel source) {
            return new IndividualLiveEndDataModel(source);
        }

        @Override
        public IndividualLiveEndDataModel[] newArray(int size) {
            return new IndividualLiveEndDataModel[size];
        }
    };
}

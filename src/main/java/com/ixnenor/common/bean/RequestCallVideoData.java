/*
 * A call the server has set up: its channel, the answering user (anchor_id), the called user's
 * profile and, on this side only, whether the call is outgoing (callStatus 0) or incoming. It
 * travels to the call screen as a Parcelable extra.
 */
package com.ixnenor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.http.okhttp.base.UserModel;

public class RequestCallVideoData implements Parcelable {
    private String channel_id;
    private String anchor_id;
    private UserModel to_user_base_info;
    private int callStatus;

    public RequestCallVideoData() {
    }

    protected RequestCallVideoData(Parcel in) {
        channel_id = in.readString();
        anchor_id = in.readString();
        to_user_base_info = in.readParcelable(UserModel.class.getClassLoader());
        callStatus = in.readInt();
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public UserModel getTo_user_base_info() {
        return to_user_base_info;
    }

    public void setTo_user_base_info(UserModel to_user_base_info) {
        this.to_user_base_info = to_user_base_info;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel_id);
        dest.writeString(anchor_id);
        dest.writeParcelable(to_user_base_info, flags);
        dest.writeInt(callStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestCallVideoData> CREATOR = new Creator<RequestCallVideoData>() {
        @Override
        public RequestCallVideoData createFromParcel(Parcel in) {
            return new RequestCallVideoData(in);
        }

        @Override
        public RequestCallVideoData[] newArray(int size) {
            return new RequestCallVideoData[size];
        }
    };
}

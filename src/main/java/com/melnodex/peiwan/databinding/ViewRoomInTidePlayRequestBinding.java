/*
 * Declares the typed view holder for the view_room_in_tide_play_request layout. It keeps final
 * references to the two avatars and their names, the countdown text and the call image, plus a
 * RoomInTidePlayRequestShow.OnClick handler. The static inflate and bind overloads all resolve
 * through ViewDataBinding with that one layout id and cast the result to this type. The abstract
 * setOnclick leaves storing the handler and scheduling a rebind to the subclass.
 */
package com.melnodex.peiwan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.RoomInTidePlayRequestShow;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewRoomInTidePlayRequestBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivAvatarLeft;
    @NonNull
    public final CircleImageView ivAvatarRight;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final TextView tvCountDownTime;
    @NonNull
    public final TextView tvNameLeft;
    @NonNull
    public final TextView tvNameRight;
    /**
     * Stays null until setOnclick runs; while it is null, a tap on ivCall does nothing in the
     * subclass.
     */
    @Bindable
    protected RoomInTidePlayRequestShow.OnClick mOnclick;

    /**
     * Stores the views the subclass has already looked up; the layout root is not kept as a field
     * here and stays reachable through ViewDataBinding's getRoot.
     */
    protected ViewRoomInTidePlayRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView ivAvatarLeft, CircleImageView ivAvatarRight, ImageView ivCall, TextView tvCountDownTime,
            TextView tvNameLeft, TextView tvNameRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.ivCall = ivCall;
        this.tvCountDownTime = tvCountDownTime;
        this.tvNameLeft = tvNameLeft;
        this.tvNameRight = tvNameRight;
    }

    public abstract void setOnclick(@Nullable RoomInTidePlayRequestShow.OnClick onclick);

    /**
     * Returns the stored handler without touching any dirty flags.
     */
    @Nullable
    public RoomInTidePlayRequestShow.OnClick getOnclick() {
        return mOnclick;
    }

    @NonNull
    public static ViewRoomInTidePlayRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default binding component, then takes the same path as the component
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRoomInTidePlayRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewRoomInTidePlayRequestBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.view_room_in_tide_play_request, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRoomInTidePlayRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRoomInTidePlayRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller is responsible for attaching the returned root
        // view.
        return (ViewRoomInTidePlayRequestBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.view_room_in_tide_play_request, null, false, component);
    }

    @NonNull
    public static ViewRoomInTidePlayRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRoomInTidePlayRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an inflated view_room_in_tide_play_request layout so that the
        // result can be cast to this type.
        return (ViewRoomInTidePlayRequestBinding)bind(component, view, R.layout.view_room_in_tide_play_request);
    }
}

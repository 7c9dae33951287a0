/*
 * Declares the typed view holder for the dialog_show_guard layout. It keeps final references to
 * the two avatar images, the name, description and cancel texts, and the viewJz container. It also
 * holds the ShowGuardDialog.OnClick handler that the layout's clicks are routed to. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that one layout id, and
 * casts the result to this type, which a subclass such as DialogShowGuardBindingImpl provides.
 */
package com.melnodex.peiwan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.ShowGuardDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogShowGuardBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivGuardAvatar;
    @NonNull
    public final CircleImageView ivToGuardAvatar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContentDesc;
    @NonNull
    public final TextView tvGuardName;
    @NonNull
    public final TextView tvToGuardName;
    @NonNull
    public final RelativeLayout viewJz;
    /**
     * Read by the subclass each time a click arrives; it stays null until setClick runs, and while
     * it is null clicks do nothing.
     */
    @Bindable
    protected ShowGuardDialog.OnClick mClick;

    /**
     * Receives views the subclass has already located and stores them once; _localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    protected DialogShowGuardBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivGuardAvatar,
            CircleImageView ivToGuardAvatar, TextView tvCancel, TextView tvContentDesc, TextView tvGuardName,
            TextView tvToGuardName, RelativeLayout viewJz) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuardAvatar = ivGuardAvatar;
        this.ivToGuardAvatar = ivToGuardAvatar;
        this.tvCancel = tvCancel;
        this.tvContentDesc = tvContentDesc;
        this.tvGuardName = tvGuardName;
        this.tvToGuardName = tvToGuardName;
        this.viewJz = viewJz;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind, while the getter
     * below only returns the stored value.
     */
    public abstract void setClick(@Nullable ShowGuardDialog.OnClick click);

    @Nullable
    public ShowGuardDialog.OnClick getClick() {
        return mClick;
    }

    @NonNull
    public static DialogShowGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true the new layout is added to
        // root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShowGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DialogShowGuardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_guard, root,
                attachToRoot, component);
    }

    @NonNull
    public static DialogShowGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShowGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root is not attached anywhere, so the caller
        // must add it to a view tree itself.
        return (DialogShowGuardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_guard, null,
                false, component);
    }

    @NonNull
    public static DialogShowGuardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShowGuardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated dialog_show_guard layout so that the
        // returned binding can be cast to this type.
        return (DialogShowGuardBinding)bind(component, view, R.layout.dialog_show_guard);
    }
}

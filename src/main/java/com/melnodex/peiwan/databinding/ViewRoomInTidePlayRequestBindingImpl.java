/*
 * Concrete binding for the room play-request view. It locates seven views, passes them to the
 * parent, and routes taps on ivCall through one listener to the current handler's onClickCall.
 * mDirtyFlags, guarded by synchronized(this), records what needs rebinding: bit 2 means a full
 * rebind and bit 1 means a changed handler. executeBindings clears the flags and installs the
 * listener, and the handler itself is read from mOnclick only at click time.
 */
package com.melnodex.peiwan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.RoomInTidePlayRequestShow;
import com.melnodex.peiwan.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewRoomInTidePlayRequestBindingImpl extends ViewRoomInTidePlayRequestBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the id-only views to slots 2 to 6, while slot 0 (the root LinearLayout) and slot 1
     * (ivCall) are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_avatar_left, 2);
        sViewsWithIds.put(R.id.tv_name_left, 3);
        sViewsWithIds.put(R.id.iv_avatar_right, 4);
        sViewsWithIds.put(R.id.tv_name_right, 5);
        sViewsWithIds.put(R.id.tv_count_down_time, 6);
    }

    public ViewRoomInTidePlayRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: the root, ivCall, and the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewRoomInTidePlayRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView)bindings[2], (CircleImageView)bindings[4], (ImageView)bindings[1],
                (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[5]);
        ivCall.setTag((Object)null);
        mboundView0 = (LinearLayout)bindings[0];
        mboundView0.setTag((Object)null);
        setRootTag(root);
        // The single listener uses source id 1, but _internalCallbackOnClick ignores the id
        // because only one view dispatches to it.
        mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 2 so that the first binding pass attaches the listener to ivCall.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 2 is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the "onclick" variable
        if (2 == variableId) {
            setOnclick((RoomInTidePlayRequestShow.OnClick)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOnclick(@Nullable RoomInTidePlayRequestShow.OnClick Onclick) {
        mOnclick = Onclick;
        synchronized(this) {
            // Bit 1 alone does not make executeBindings reattach the listener, and that is not
            // needed because the handler is read when ivCall is tapped.
            mDirtyFlags |= 1L;
        }

        // Notifies observers of property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a bit set by a concurrent
            // setter survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RoomInTidePlayRequestShow.OnClick Onclick = mOnclick;
        // Example: after invalidateAll the flags are 2, so 2 & 2 is nonzero and ivCall gets
        // mCallback1; after only setOnclick they are 1 and this step is skipped.
        if ((dirtyFlags & 2L) != 0L) {
            ivCall.setOnClickListener(mCallback1);
        }

    }

    /**
     * sourceId is never checked; a tap calls onClickCall when a handler is set and is a no-op
     * otherwise.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RoomInTidePlayRequestShow.OnClick Onclick = mOnclick;
        boolean hasOnclick = Onclick != null;
        if (hasOnclick) {
            Onclick.onClickCall();
        }

    }
}

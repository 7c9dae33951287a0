/*
 * Concrete binding for the show-guard dialog. The constructor collects the layout's eight views
 * into an array, hands them to the parent, and prepares two click listeners that report back
 * through _internalCallbackOnClick. Shared state lives in mDirtyFlags, guarded by
 * synchronized(this): bit 2 means everything must be rebound and bit 1 means the handler changed.
 * executeBindings consumes these bits and attaches the listeners, while the handler in mClick is
 * only looked up when a click arrives.
 */
package com.melnodex.peiwan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dialog.ShowGuardDialog;
import com.melnodex.peiwan.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogShowGuardBindingImpl extends DialogShowGuardBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to fixed array slots 3 to 7, while slots 0
     * to 2 are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_guard_avatar, 3);
        sViewsWithIds.put(R.id.tv_guard_name, 4);
        sViewsWithIds.put(R.id.iv_to_guard_avatar, 5);
        sViewsWithIds.put(R.id.tv_to_guard_name, 6);
        sViewsWithIds.put(R.id.tv_content_desc, 7);
    }

    public DialogShowGuardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, 1 is viewJz, 2 is tvCancel, and 3 to 7 follow
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogShowGuardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView)bindings[3], (CircleImageView)bindings[5], (TextView)bindings[2],
                (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[6], (RelativeLayout)bindings[1]);
        mboundView0 = (RelativeLayout)bindings[0];
        // The tags that were used to find these views are cleared once lookup is done.
        mboundView0.setTag((Object)null);
        tvCancel.setTag((Object)null);
        viewJz.setTag((Object)null);
        setRootTag(root);
        // Source ids pair each listener with a branch in _internalCallbackOnClick: 2 routes to
        // onClickCancel and 1 routes to onClickOpen.
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Marks a full rebind so that the first executeBindings pass attaches both listeners.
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
     * Returns false for any id other than 1 so the caller can tell the variable was not consumed;
     * a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "click" variable
        if (1 == variableId) {
            setClick((ShowGuardDialog.OnClick)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets only bit 1, which executeBindings does not test, so the listeners are not reattached;
     * they read mClick when clicked, so the new handler still applies from the next click.
     */
    public void setClick(@Nullable ShowGuardDialog.OnClick Click) {
        mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so this never reports a
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running concurrently re-marks its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ShowGuardDialog.OnClick Click = mClick;
        // Only a full invalidation wires the listeners; for example, after invalidateAll the flags
        // are 2, so 2 & 2 is nonzero and both views get their listeners.
        if ((dirtyFlags & 2L) != 0L) {
            tvCancel.setOnClickListener(mCallback3);
            viewJz.setOnClickListener(mCallback2);
        }

    }

    /**
     * Reads mClick at click time; for example, tapping tvCancel arrives with sourceId 2 and calls
     * onClickCancel, while a null handler turns the click into a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasClick;
        switch(sourceId) {
            case 1:
                ShowGuardDialog.OnClick Click = mClick;
                hasClick = Click != null;
                if (hasClick) {
                    Click.onClickOpen();
                }
                break;
            case 2:
                Click = mClick;
                hasClick = Click != null;
                if (hasClick) {
                    Click.onClickCancel();
                }
        }

    }
}

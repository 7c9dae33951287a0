/*
 * Stand-in for XPopup's BasePopupView (not served). A popup is a full-screen layer added to the
 * host activity's decor view, holding the layout of getImplLayoutId() placed by the subclass
 * (centre, bottom, a position, or the whole screen) over an optional shadow. onCreate runs once,
 * after the first inflation; onShow and onDismiss on every show and dismiss; onDestroy when the
 * host activity is destroyed. Taps outside the layout and the back key follow the PopupInfo that
 * XPopup.Builder filled in.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /**
     * The library hosts a popup in a dialog; here the popup is its own host, so dialog.dismiss()
     * dismisses the popup.
     */
    public final BasePopupView dialog = this;
    private final int gravity;
    private View implView;
    private boolean showing;
    private boolean created;
    private boolean touchInside;
    private Activity host;
    private OnBackPressedCallback backCallback;
    private final LifecycleEventObserver destroyObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
    };

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the layout in pixels; 0 keeps the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the layout in pixels; 0 keeps the layout's own height. */
    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = (LayoutParams) implView.getLayoutParams();
            if (getPopupWidth() != 0) lp.width = getPopupWidth();
            if (getPopupHeight() != 0) lp.height = getPopupHeight();
            lp.gravity = gravity;
            implView.setTranslationX(popupInfo.offsetX);
            implView.setTranslationY(popupInfo.offsetY);
            addView(implView, lp);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7f000000 : 0);
        host = activity;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(destroyObserver);
            }
            onCreate();
            if (!showing) return this;
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
            if (activity instanceof ComponentActivity) {
                backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackKey();
                    }
                };
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            // The library's popups are dialogs: the one below takes the keys again.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View below = parent.getChildAt(i);
                if (below instanceof BasePopupView && ((BasePopupView) below).popupInfo.isRequestFocus) {
                    below.requestFocus();
                    break;
                }
            }
        }
        onDismiss();
    }

    /**
     * Runs when the host activity is destroyed: the popup closes and stops following the host.
     */
    public void onDestroy() {
        if (host instanceof LifecycleOwner) {
            ((LifecycleOwner) host).getLifecycle().removeObserver(destroyObserver);
        }
        dismiss();
    }

    private void onBackKey() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return;
        if (popupInfo.dismissOnBackPressed) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo.isRequestFocus) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A gesture that starts on the layout goes to it; one that starts outside may close the popup
     * and either stops here or, for click/touch-through popups, reaches the screen underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect r = new Rect();
            implView.getHitRect(r);
            touchInside = r.contains((int) ev.getX(), (int) ev.getY());
            if (!touchInside && popupInfo.dismissOnTouchOutside) post(this::dismiss);
        }
        boolean through = popupInfo.isClickThrough || popupInfo.isTouchThrough;
        if (touchInside) return super.dispatchTouchEvent(ev) || !through;
        return !through;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

/*
 * Base of the room screen's composite views (header, seat area, announcement, lucky-gift layer).
 * The first init() inflates the layout named by setRes() into this view with getLP() as its layout
 * params, binds the subclass's ButterKnife fields against it and hands the inflated view to
 * initView. Every constructor calls init(); later calls, as a subclass's own constructor makes,
 * do nothing, so the layout is inflated and initView runs once.
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class BaseView extends FrameLayout {
    private boolean initDone;

    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates and binds once; any further call returns at once.
     */
    protected void init() {
        if (initDone) return;
        initDone = true;
        View view = inflate(getContext(), setRes(), null);
        addView(view, getLP());
        ButterKnife.bind(this);
        initView(view);
    }

    /**
     * Layout params of the inflated layout inside this view: full width, its own height.
     */
    public ViewGroup.LayoutParams getLP() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract int setRes();

    public abstract void initView(View view);
}

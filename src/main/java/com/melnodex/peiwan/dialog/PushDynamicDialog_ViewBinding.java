/*
 * Connects the fields and the click handler of PushDynamicDialog to views in the dialog. The
 * constructor finds each required view by id and assigns the three TextView fields. It gives all
 * four views a debouncing listener that forwards to target.onClick. unbind reverses this: it
 * clears the fields, detaches the listeners and drops the target, and it can succeed only once.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class PushDynamicDialog_ViewBinding implements Unbinder {
  private PushDynamicDialog target;

  private View deleteImgTvView;

  private View pushVideoTvView;

  private View pushImgTvView;

  private View cancelTvView;

  @UiThread
  public PushDynamicDialog_ViewBinding(PushDynamicDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set
    // for the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDynamicDialog_ViewBinding(final PushDynamicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.push_dynamic_delete_tv, "field 'deleteImgTv' and method 'onClick'");
    target.deleteImgTv = Utils.castView(view, R.id.push_dynamic_delete_tv, "field 'deleteImgTv'", TextView.class);
    deleteImgTvView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_video_tv, "field 'pushVideoTv' and method 'onClick'");
    target.pushVideoTv = Utils.castView(view, R.id.push_dynamic_video_tv, "field 'pushVideoTv'", TextView.class);
    pushVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_picture_tv, "field 'pushImgTv' and method 'onClick'");
    target.pushImgTv = Utils.castView(view, R.id.push_dynamic_picture_tv, "field 'pushImgTv'", TextView.class);
    pushImgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has a handler but no field, so its view is kept only here so the listener can be
    // detached later.
    view = Utils.findRequiredView(source, R.id.push_dynamic_cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field, so a second unbind throws "Bindings
    // already cleared" instead of running twice.
    PushDynamicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImgTv = null;
    target.pushVideoTv = null;
    target.pushImgTv = null;

    // Detaching the listeners stops the views from referencing the dialog through the anonymous
    // classes.
    deleteImgTvView.setOnClickListener(null);
    deleteImgTvView = null;
    pushVideoTvView.setOnClickListener(null);
    pushVideoTvView = null;
    pushImgTvView.setOnClickListener(null);
    pushImgTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}

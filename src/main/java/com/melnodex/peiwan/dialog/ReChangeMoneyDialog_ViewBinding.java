/*
 * Binds the RecyclerView field of ReChangeMoneyDialog and routes clicks on the submit and close
 * views to its onClick through debouncing listeners. Either constructor can be used, and the
 * single-argument one searches the window's decor view. unbind nulls the field, detaches both
 * listeners and drops the target, and it throws if it is repeated.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class ReChangeMoneyDialog_ViewBinding implements Unbinder {
  private ReChangeMoneyDialog target;

  private View submitTvView;

  private View closeIvView;

  @UiThread
  public ReChangeMoneyDialog_ViewBinding(ReChangeMoneyDialog target) {
    // Requires the dialog's content view to be set already, so these ids exist under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChangeMoneyDialog_ViewBinding(final ReChangeMoneyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view found is not a RecyclerView.
    target.payWayRv = Utils.findRequiredViewAsType(source, R.id.rechange_money_payway_rv, "field 'payWayRv'", RecyclerView.class);
    // Submit and close have click handlers but no fields, so their views are kept only so unbind
    // can detach them.
    view = Utils.findRequiredView(source, R.id.rechange_money_submit_tv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechange_money_close_iv, "method 'onClick'");
    closeIvView = view;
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
    ReChangeMoneyDialog target = this.target;
    // Guards against a second unbind. It throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payWayRv = null;

    submitTvView.setOnClickListener(null);
    submitTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}

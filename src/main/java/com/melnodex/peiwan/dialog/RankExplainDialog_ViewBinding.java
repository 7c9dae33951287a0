/*
 * Binds tv_content and the OK view of RankExplainDialog to a given root view. A click on OK goes
 * through a debouncing listener to onOK. unbind clears both fields and the listener, and it throws
 * if called a second time.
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

public class RankExplainDialog_ViewBinding implements Unbinder {
  private RankExplainDialog target;

  private View okView;

  @UiThread
  public RankExplainDialog_ViewBinding(final RankExplainDialog target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step. It fails if the id is missing or the view is not a
    // TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOK'");
    target.ok = view;
    // A separate reference is kept so unbind can detach the listener after target.ok is nulled.
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankExplainDialog target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.ok = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}

/*
 * Wires the back button of DynamicImagePreviewActivity to its onClick through a debouncing
 * listener, on top of the bindings made by BaseActivity_ViewBinding, and removes that listener on
 * unbind.
 */
package com.melnodex.peiwan.dynamic.adaper;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class DynamicImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicImagePreviewActivity target;

  private View view7f0904ee;

  @UiThread
  public DynamicImagePreviewActivity_ViewBinding(DynamicImagePreviewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DynamicImagePreviewActivity_ViewBinding(final DynamicImagePreviewActivity target,
      View source) {
    // The base bindings are made first and, in unbind, released last, after this class clears its
    // own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;

    super.unbind();
  }
}

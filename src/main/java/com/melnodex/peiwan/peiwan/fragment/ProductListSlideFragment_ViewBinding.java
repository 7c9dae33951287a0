/*
 * Connects a ProductListSlideFragment to its layout: the constructor stores the RecyclerView in
 * the fragment's field and gives the reset and confirm buttons debounced click listeners, both of
 * which call target.onClick. The two buttons are kept in fields so that unbind can remove their
 * listeners. unbind then clears everything and can run only once per binding.
 */
package com.melnodex.peiwan.peiwan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class ProductListSlideFragment_ViewBinding implements Unbinder {
  private ProductListSlideFragment target;

  private View filterResetView;
  private View filterSureView;

  public ProductListSlideFragment_ViewBinding(final ProductListSlideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.accompanyListFilterSoreRv = Utils.findRequiredViewAsType(source, R.id.publish_information_rv, "field 'accompanyListFilterSoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'onClick'");
    filterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sure, "method 'onClick'");
    filterSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any second unbind call fail at the check above.
    this.target = null;

    target.accompanyListFilterSoreRv = null;

    // Removing the listeners matters because each one captures target and would otherwise keep the
    // fragment reachable after unbind.
    filterResetView.setOnClickListener(null);
    filterResetView = null;
    filterSureView.setOnClickListener(null);
    filterSureView = null;
  }
}

/*
 * Connects PushDynamicActivity's annotated fields and its onClick handler to the views of its
 * layout, and disconnects them on unbind. The constructor finds each required view under source
 * and assigns it to the activity. It then wraps six clickable views in debouncing listeners that
 * forward to target.onClick, and keeps those views in fields so unbind can clear their listeners.
 * unbind nulls target first, so a second call throws.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.utils.ContactEditText;

public class PushDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind and marks the bindings as cleared.
   */
  private PushDynamicActivity target;

  private View view7f0a023d;

  private View view7f0a016c;

  private View view7f0a00aa;

  private View view7f0a00a9;

  private View view7f0a01e8;

  private View view7f0a018c;

  public PushDynamicActivity_ViewBinding(PushDynamicActivity target) {
    // The one-argument form searches from the window's decor view, so lookups cover the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public PushDynamicActivity_ViewBinding(final PushDynamicActivity target, View source) {
    // The base class's bindings are made before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Fails with an error if the id is missing or has the wrong type; the string names the field
    // in that error.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", ContactEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.push_dynamic_location_tv, "field 'location'", TextView.class);
    target.dynamicAtTv = Utils.findRequiredViewAsType(source, R.id.push_dynamic_at_tv, "field 'dynamicAtTv'", TextView.class);
    target.tv_dynamic_class = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_class, "field 'tv_dynamic_class'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.view_dynamic_class, "method 'onClick'");
    view7f0a023d = view;
    // Debouncing ignores a repeat click that arrives right after one is handled, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    view7f0a016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_location_rl, "method 'onClick'");
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_at_rl, "method 'onClick'");
    view7f0a018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushDynamicActivity target = this.target;
    // Checks for a second unbind before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released from the activity so they are not held after unbinding.
    target.mEtInput = null;
    target.recyclerView = null;
    target.location = null;
    target.dynamicAtTv = null;
    target.tv_dynamic_class = null;
    target.title = null;

    // Each listener is removed before its reference is dropped, so the views stop forwarding
    // clicks to the activity.
    view7f0a023d.setOnClickListener(null);
    view7f0a023d = null;
    view7f0a016c.setOnClickListener(null);
    view7f0a016c = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a018c.setOnClickListener(null);
    view7f0a018c = null;

    // The base class unbinds last, reversing the order used in the constructor.
    super.unbind();
  }
}

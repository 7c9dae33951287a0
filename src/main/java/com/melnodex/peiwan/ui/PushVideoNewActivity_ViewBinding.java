/*
 * Connects PushVideoNewActivity to its layout. It finds the title field and thumbnail and assigns
 * them to the activity's fields, then routes clicks on the input row, publish and cancel views to
 * the activity's onClick through debouncing listeners. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears everything once and throws if called again.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class PushVideoNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PushVideoNewActivity target;

  private View view7f090879;

  private View view7f090aec;

  private View view7f090a62;

  public PushVideoNewActivity_ViewBinding(PushVideoNewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PushVideoNewActivity_ViewBinding(final PushVideoNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not of the requested type.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.videoThumbIv=Utils.findRequiredViewAsType(source, R.id.videoplayer_iv, "field 'videoThumbIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    view7f090879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    view7f090aec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090a62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushVideoNewActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.videoThumbIv=null;

    // Listeners are removed before dropping the references, so the views no longer call into the
    // closed activity.
    view7f090879.setOnClickListener(null);
    view7f090879 = null;
    view7f090aec.setOnClickListener(null);
    view7f090aec = null;
    view7f090a62.setOnClickListener(null);
    view7f090a62 = null;

    super.unbind();
  }
}

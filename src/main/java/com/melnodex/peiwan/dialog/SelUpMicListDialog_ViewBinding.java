/*
 * Binding helper that wires SelUpMicListDialog's annotated views and its back button. The
 * constructor looks up recy, title and hint under the source view and sends back clicks, through a
 * debouncing listener, to back(). unbind clears those fields and the listener, and it may be
 * called only once.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class SelUpMicListDialog_ViewBinding implements Unbinder {
  private SelUpMicListDialog target;

  private View backView;

  public SelUpMicListDialog_ViewBinding(SelUpMicListDialog target) {
    // For a dialog the views are searched under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelUpMicListDialog_ViewBinding(final SelUpMicListDialog target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SelUpMicListDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;
    target.hint = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects YouXinStyleInputDialog's annotated fields and its confirm click to views under a given
 * root, and undoes this on unbind. Every lookup is required, so a missing id or a wrong view type
 * fails during binding.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class YouXinStyleInputDialog_ViewBinding implements Unbinder {
  private YouXinStyleInputDialog target;

  private View view7f090206;

  @UiThread
  public YouXinStyleInputDialog_ViewBinding(YouXinStyleInputDialog target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouXinStyleInputDialog_ViewBinding(final YouXinStyleInputDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confim_text_tv, "field 'confimTv' and method 'onClick'");
    target.confimTv = Utils.castView(view, R.id.confim_text_tv, "field 'confimTv'", TextView.class);
    view7f090206 = view;
    // The debouncing wrapper drops clicks that arrive too close together, so a double tap does not
    // run the confirm handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.content_tip_text_tv, "field 'titleTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.content_input_et, "field 'inputEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouXinStyleInputDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confimTv = null;
    target.titleTv = null;
    target.inputEt = null;

    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}

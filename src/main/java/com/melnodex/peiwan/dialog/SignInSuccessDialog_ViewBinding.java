/*
 * Binding helper for SignInSuccessDialog: it finds the two amount text views and forwards
 * debounced taps on the confirm view to onClick, which dismisses the dialog. unbind clears the
 * fields and the listener, and it throws if called a second time.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class SignInSuccessDialog_ViewBinding implements Unbinder {
  private SignInSuccessDialog target;

  private View confirmView;

  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target) {
    // Views are looked up under the dialog window's decor view, which holds the content view set
    // in init.
    this(target, target.getWindow().getDecorView());
  }

  public SignInSuccessDialog_ViewBinding(final SignInSuccessDialog target, View source) {
    this.target = target;

    target.giftTypeTv = Utils.findRequiredViewAsType(source, R.id.gift_money_type_tv, "field 'giftTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.gift_money_tv, "field 'moneyTv'", TextView.class);
    confirmView = Utils.findRequiredView(source, R.id.confim_text_tv, "method 'onClick'");
    // Debouncing drops repeat taps that arrive together, so one burst of taps leads to one
    // onClick.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftTypeTv = null;
    target.moneyTv = null;

    // The listener is removed before the field is dropped, so the view no longer holds a reference
    // back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

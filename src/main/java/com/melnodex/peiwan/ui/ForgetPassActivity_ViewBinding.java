/*
 * Binds ForgetPassActivity's phone, code and password fields and its get-code view from the root
 * view, and routes clicks on the get-code, back and submit views to onClick. The one-argument
 * constructor takes the window's decor view as the root. Each clickable view is kept in a field so
 * unbind can clear its listener. unbind also nulls the activity fields and throws if run twice.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class ForgetPassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPassActivity target;

  private View view2131297518;

  private View view2131298958;

  private View view2131299091;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The get-code view is both the tv_send_code field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_send_code'", TextView.class);
    view2131298958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // Back and submit are click-only: they get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131299091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Bindings are single-use; clearing them twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_send_code = null;
    target.et_code = null;
    target.et_password = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131298958.setOnClickListener(null);
    view2131298958 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131299091.setOnClickListener(null);
    view2131299091 = null;

    super.unbind();
  }
}

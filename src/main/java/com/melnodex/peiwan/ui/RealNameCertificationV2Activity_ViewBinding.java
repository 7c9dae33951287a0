/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id and assigns it to the activity. Four clickable views get debounced
 * listeners that all forward to the activity's single onClick. unbind undoes this by clearing the
 * fields and detaching the listeners.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RealNameCertificationV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameCertificationV2Activity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f09013f;

  private View view7f0907d4;

  private View view7f090557;

  private View view7f09084b;

  public RealNameCertificationV2Activity_ViewBinding(RealNameCertificationV2Activity target) {
    // Binds against the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCertificationV2Activity_ViewBinding(final RealNameCertificationV2Activity target,
      View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.rightIdCardIv = Utils.findRequiredViewAsType(source, R.id.right_id_card_iv, "field 'rightIdCardIv'", ImageView.class);
    target.leftIdCardIv = Utils.findRequiredViewAsType(source, R.id.left_id_card_iv, "field 'leftIdCardIv'", ImageView.class);
    target.realPhoneEt = Utils.findRequiredViewAsType(source, R.id.real_phone_et, "field 'realPhoneEt'", EditText.class);
    View view;
    // The send-code button is both a field and a click source, so it is looked up once, cast for
    // the field and kept in view7f09013f.
    view = Utils.findRequiredView(source, R.id.btn_send_verification, "field 'mBtnSendVerification' and method 'onClick'");
    target.mBtnSendVerification = Utils.castView(view, R.id.btn_send_verification, "field 'mBtnSendVerification'", Button.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.real_phone_code_et, "field 'mEtPhoneCode'", EditText.class);
    // The remaining three views only forward clicks to onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.real_name_certification_submit_tv, "method 'onClick'");
    view7f0907d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_id_card_rl, "method 'onClick'");
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_id_card_rl, "method 'onClick'");
    view7f09084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCertificationV2Activity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.rightIdCardIv = null;
    target.leftIdCardIv = null;
    target.realPhoneEt = null;
    target.mBtnSendVerification = null;
    target.mEtPhoneCode = null;

    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f0907d4.setOnClickListener(null);
    view7f0907d4 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f09084b.setOnClickListener(null);
    view7f09084b = null;

    // The base class bindings are cleared last, after this class's fields and listeners.
    super.unbind();
  }
}

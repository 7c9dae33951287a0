/*
 * Connects RealNameCertificationActivity to its layout. It finds the top bar, both card image
 * views, the name, phone, ID number and code fields and the send-code button, and assigns them to
 * the activity's fields. The send-code button, submit view and the two card rows get debouncing
 * listeners that all call the activity's onClick, which tells them apart by view id. The send-code
 * button is both a field and a click target, so one lookup serves both. unbind runs once: it
 * clears the activity's fields, detaches each listener, drops the stored views and throws if
 * called again.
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

public class RealNameCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameCertificationActivity target;

  private View view7f09013f;

  private View view7f0907d4;

  private View view7f090557;

  private View view7f09084b;

  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type, so a
    // layout change surfaces at bind time.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.rightIdCardIv = Utils.findRequiredViewAsType(source, R.id.right_id_card_iv, "field 'rightIdCardIv'", ImageView.class);
    target.leftIdCardIv = Utils.findRequiredViewAsType(source, R.id.left_id_card_iv, "field 'leftIdCardIv'", ImageView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.realPhoneEt = Utils.findRequiredViewAsType(source, R.id.real_phone_et, "field 'realPhoneEt'", EditText.class);
    target.realIdNumEt = Utils.findRequiredViewAsType(source, R.id.real_id_num_et, "field 'realIdNumEt'", EditText.class);
    // One lookup serves the field and the listener; castView then checks that the view really is a
    // Button before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_send_verification, "field 'mBtnSendVerification' and method 'onClick'");
    target.mBtnSendVerification = Utils.castView(view, R.id.btn_send_verification, "field 'mBtnSendVerification'", Button.class);
    // Kept so unbind can remove this listener.
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.real_phone_code_et, "field 'mEtPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_certification_submit_tv, "method 'onClick'");
    view7f0907d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_id_card_rl, "method 'onClick'");
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_id_card_rl, "method 'onClick'");
    view7f09084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.rightIdCardIv = null;
    target.leftIdCardIv = null;
    target.realNameEt = null;
    target.realPhoneEt = null;
    target.realIdNumEt = null;
    target.mBtnSendVerification = null;
    target.mEtPhoneCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the closed activity.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f0907d4.setOnClickListener(null);
    view7f0907d4 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f09084b.setOnClickListener(null);
    view7f09084b = null;

    super.unbind();
  }
}

/*
 * Binds ReceivingCenterDetailsActivity's text, image and layout fields to views found by id in a
 * source view, and sends clicks on nine of those views to the activity's single
 * onViewClicked(View) handler. The constructor fills the fields and attaches debounced listeners.
 * unbind later clears those same fields, detaches each listener and then hands off to the base
 * binding. Both methods share the target reference and the nine view fields, so unbind must run
 * once, after construction.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding: the base class receives the same target and source in the
 * constructor and is released by super.unbind(), so whatever it binds follows the same lifetime as
 * the fields here.
 */
public class ReceivingCenterDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; unbind uses a null here to detect a second call and
   * throws.
   */
  private ReceivingCenterDetailsActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener. The back, refuse,
   * disagree, agree and chat views have no activity field, so these fields are the only way to
   * reach them at unbind time.
   */
  private View startOrderView;
  private View completeOrderView;
  private View commentsView;
  private View receivingView;
  private View backView;
  private View refuseView;
  private View disagreeView;
  private View agreeView;
  private View chatWithView;

  /**
   * Binds against the activity's window decor view, so every id looked up below must exist in the
   * activity's content; calling this before the layout is set makes the required lookups fail.
   */
  public ReceivingCenterDetailsActivity_ViewBinding(ReceivingCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingCenterDetailsActivity_ViewBinding(final ReceivingCenterDetailsActivity target,
      View source) {
    // The base class binds first, so its views are ready before this class's fields are filled.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast for its activity
    // field where there is one, stored for unbind, and given its listener.
    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time rather than as a later
    // NullPointerException.
    target.tilteTv = Utils.findRequiredViewAsType(source, R.id.tilte_tv, "field 'tilteTv'", TextView.class);
    target.servicetv = Utils.findRequiredViewAsType(source, R.id.servicetv, "field 'servicetv'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPortrait = Utils.findRequiredViewAsType(source, R.id.order_portrait, "field 'orderPortrait'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameMoney = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'gameMoney'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    target.serviceDate = Utils.findRequiredViewAsType(source, R.id.service_date, "field 'serviceDate'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.complete_time, "field 'completeTime'", TextView.class);
    target.refuseTime = Utils.findRequiredViewAsType(source, R.id.refuse_time, "field 'refuseTime'", TextView.class);
    target.refuseReasonTv = Utils.findRequiredViewAsType(source, R.id.refuse_data, "field 'refuseReasonTv'", TextView.class);
    target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTimeTv'", TextView.class);
    target.cancelDataTv = Utils.findRequiredViewAsType(source, R.id.cancel_data, "field 'cancelDataTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTimeTv'", TextView.class);
    target.refundedDataTv = Utils.findRequiredViewAsType(source, R.id.refunded_data, "field 'refundedDataTv'", TextView.class);
    target.refundedTimeTv = Utils.findRequiredViewAsType(source, R.id.refunded_time, "field 'refundedTimeTv'", TextView.class);
    target.refuserefundTimeTv = Utils.findRequiredViewAsType(source, R.id.refuserefund_time, "field 'refuserefundTimeTv'", TextView.class);
    target.rejectionDataTv = Utils.findRequiredViewAsType(source, R.id.rejection_data, "field 'rejectionDataTv'", TextView.class);
    // These rows are bound as LinearLayout; the view under each id must really be a LinearLayout
    // or binding fails at that line.
    target.completeTimeRl = Utils.findRequiredViewAsType(source, R.id.completerl, "field 'completeTimeRl'", LinearLayout.class);
    target.rejectTimeRl = Utils.findRequiredViewAsType(source, R.id.refusetimerl, "field 'rejectTimeRl'", LinearLayout.class);
    target.rejectReasonRl = Utils.findRequiredViewAsType(source, R.id.refusedatarl, "field 'rejectReasonRl'", LinearLayout.class);
    target.cancelTimeRl = Utils.findRequiredViewAsType(source, R.id.canceltimerl, "field 'cancelTimeRl'", LinearLayout.class);
    target.cancelReasonRl = Utils.findRequiredViewAsType(source, R.id.canceldatarl, "field 'cancelReasonRl'", LinearLayout.class);
    target.applyTimeRl = Utils.findRequiredViewAsType(source, R.id.applytimerl, "field 'applyTimeRl'", LinearLayout.class);
    target.refundReasonRl = Utils.findRequiredViewAsType(source, R.id.refundeddatarl, "field 'refundReasonRl'", LinearLayout.class);
    target.agreeRefundRl = Utils.findRequiredViewAsType(source, R.id.refundedtimerl, "field 'agreeRefundRl'", LinearLayout.class);
    target.rejectRefundRl = Utils.findRequiredViewAsType(source, R.id.refuserefundtimerl, "field 'rejectRefundRl'", LinearLayout.class);
    target.rejectfundReasonRl = Utils.findRequiredViewAsType(source, R.id.rejectiondatarl, "field 'rejectfundReasonRl'", LinearLayout.class);
    target.remainTimeTv = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remainTimeTv'", TextView.class);
    target.orderTipRl = Utils.findRequiredViewAsType(source, R.id.order_tip_rl, "field 'orderTipRl'", LinearLayout.class);
    // acceptOrderRl and refundBtnRl are bound as RelativeLayout, unlike the rows above.
    target.acceptOrderRl = Utils.findRequiredViewAsType(source, R.id.wait, "field 'acceptOrderRl'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing view reports both uses in
    // one error.
    view = Utils.findRequiredView(source, R.id.start, "field 'startOrderTv' and method 'onViewClicked'");
    target.startOrderTv = Utils.castView(view, R.id.start, "field 'startOrderTv'", TextView.class);
    startOrderView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been posted through the main thread, so a quick double tap gives one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same handler, so the activity must tell clicks apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'completeOrderTv' and method 'onViewClicked'");
    target.completeOrderTv = Utils.castView(view, R.id.complete, "field 'completeOrderTv'", TextView.class);
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "field 'lookCommmentsTv' and method 'onViewClicked'");
    target.lookCommmentsTv = Utils.castView(view, R.id.comments, "field 'lookCommmentsTv'", TextView.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundBtnRl = Utils.findRequiredViewAsType(source, R.id.orrv, "field 'refundBtnRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.receiving, "field 'receivingTimeTv' and method 'onViewClicked'");
    target.receivingTimeTv = Utils.castView(view, R.id.receiving, "field 'receivingTimeTv'", TextView.class);
    receivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.orderTipTv = Utils.findRequiredViewAsType(source, R.id.order_tip_tv, "field 'orderTipTv'", TextView.class);
    // From here on the views get only a listener and no activity field, so the field assigned next
    // is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.back_im, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_with_tv, "method 'onViewClicked'");
    chatWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up: the activity fields first, then the listeners,
   * then the base binding.
   */
  @Override
  public void unbind() {
    ReceivingCenterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above catches a repeated call.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // lives on; activity code that runs after unbind must not use them.
    target.tilteTv = null;
    target.servicetv = null;
    target.orderName = null;
    target.orderPortrait = null;
    target.gameName = null;
    target.gameMoney = null;
    target.totalprice = null;
    target.serviceDate = null;
    target.orderNo = null;
    target.orderTime = null;
    target.completeTime = null;
    target.refuseTime = null;
    target.refuseReasonTv = null;
    target.cancelTimeTv = null;
    target.cancelDataTv = null;
    target.applyTimeTv = null;
    target.refundedDataTv = null;
    target.refundedTimeTv = null;
    target.refuserefundTimeTv = null;
    target.rejectionDataTv = null;
    target.completeTimeRl = null;
    target.rejectTimeRl = null;
    target.rejectReasonRl = null;
    target.cancelTimeRl = null;
    target.cancelReasonRl = null;
    target.applyTimeRl = null;
    target.refundReasonRl = null;
    target.agreeRefundRl = null;
    target.rejectRefundRl = null;
    target.rejectfundReasonRl = null;
    target.remainTimeTv = null;
    target.orderTipRl = null;
    target.acceptOrderRl = null;
    target.startOrderTv = null;
    target.completeOrderTv = null;
    target.lookCommmentsTv = null;
    target.refundBtnRl = null;
    target.receivingTimeTv = null;
    target.mSwRefresh = null;
    target.orderTipTv = null;

    // Removing each listener drops the anonymous listener's reference to the target, which would
    // otherwise keep the activity reachable from the views.
    startOrderView.setOnClickListener(null);
    startOrderView = null;
    completeOrderView.setOnClickListener(null);
    completeOrderView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    receivingView.setOnClickListener(null);
    receivingView = null;
    backView.setOnClickListener(null);
    backView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    chatWithView.setOnClickListener(null);
    chatWithView = null;

    // The base binding is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}

/*
 * Connects TidePlayVoiceCallActivity's fields to views in its layout: avatars, countdown text,
 * mute and follow buttons, emoji views, gift views and a marquee. Clicks on iv_mute, iv_follow,
 * view_gift, iv_face and iv_end_call all go to the activity's single onClick through debouncing
 * listeners. Each clicked view is kept in a view7f0b field so unbind can detach its listener.
 * unbind then nulls every bound field and refuses a second call.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.newgift.newanim.GiftNewContentView;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.widget.LiveEmojiView;
import com.sunfusheng.marqueeview.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TidePlayVoiceCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TidePlayVoiceCallActivity target;

  private View view7f0b033a;

  private View view7f0b0209;

  private View view7f0b0169;

  private View view7f0b0171;

  private View view7f0b015b;

  public TidePlayVoiceCallActivity_ViewBinding(TidePlayVoiceCallActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TidePlayVoiceCallActivity_ViewBinding(final TidePlayVoiceCallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view is not of the
    // requested type, so a layout change that drops one of these ids fails at bind time.
    target.view_self_avatar = Utils.findRequiredViewAsType(source, R.id.view_self_avatar, "field 'view_self_avatar'", CircleImageView.class);
    target.view_call_user_avatar = Utils.findRequiredViewAsType(source, R.id.view_call_user_avatar, "field 'view_call_user_avatar'", CircleImageView.class);
    target.tv_count_down_time = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tv_count_down_time'", TextView.class);
    // iv_mute is both a field and a click target, so the found view is cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'iv_mute' and method 'onClick'");
    target.iv_mute = Utils.castView(view, R.id.iv_mute, "field 'iv_mute'", ImageView.class);
    view7f0b033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_face = Utils.findRequiredViewAsType(source, R.id.view_face, "field 'view_face'", LiveEmojiView.class);
    target.view_face_right = Utils.findRequiredViewAsType(source, R.id.view_face_right, "field 'view_face_right'", LiveEmojiView.class);
    // Field names differ from the ids here: mGiftItemView comes from gift_item_first, and
    // mViewGiftAnima comes from svga_view.
    target.mGiftItemView = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'mGiftItemView'", GiftNewContentView.class);
    target.mViewGiftAnima = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mViewGiftAnima'", VoiceRoomSvgaView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'onClick'");
    target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    view7f0b0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.view_marquee, "field 'mMarqueeView'", MarqueeView.class);
    // view_gift, iv_face and iv_end_call get listeners but no activity field, so the stored
    // view7f0b references are the only way unbind reaches them.
    view = Utils.findRequiredView(source, R.id.view_gift, "method 'onClick'");
    view7f0b0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "method 'onClick'");
    view7f0b0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_call, "method 'onClick'");
    view7f0b015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TidePlayVoiceCallActivity target = this.target;
    // Fails fast if unbind runs twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_self_avatar = null;
    target.view_call_user_avatar = null;
    target.tv_count_down_time = null;
    target.iv_mute = null;
    target.view_face = null;
    target.view_face_right = null;
    target.mGiftItemView = null;
    target.mViewGiftAnima = null;
    target.iv_follow = null;
    target.mMarqueeView = null;

    // Every listener attached in the constructor is detached here. A newly added clickable view
    // needs both a stored reference and a matching line here.
    view7f0b033a.setOnClickListener(null);
    view7f0b033a = null;
    view7f0b0209.setOnClickListener(null);
    view7f0b0209 = null;
    view7f0b0169.setOnClickListener(null);
    view7f0b0169 = null;
    view7f0b0171.setOnClickListener(null);
    view7f0b0171 = null;
    view7f0b015b.setOnClickListener(null);
    view7f0b015b = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}

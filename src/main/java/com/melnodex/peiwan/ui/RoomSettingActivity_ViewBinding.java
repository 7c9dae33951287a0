/*
 * Binds RoomSettingActivity's widget fields to views found under a root view, routes clicks on
 * seven of those views to the activity's single onClick(View), and undoes both on unbind. The
 * constructor looks up each required view by id, casts it to the field's declared type and stores
 * it on the activity. Clickable views are also kept in this object's own fields so their listeners
 * can be detached later. unbind may run only once after construction: it clears the activity's
 * fields and listeners, then releases the base binding.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Extends the base binding so the base class's views are bound first through super and released
 * last in unbind.
 */
public class RoomSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are being filled; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private RoomSettingActivity target;

  /**
   * The view7f… fields hold clickable views only so unbind can detach their listeners. Five are
   * the same instances stored on activity fields; the last two have no activity field at all.
   */
  private View view7f09089e;

  private View view7f0908a4;

  private View view7f0908a8;

  private View view7f0908a3;

  private View view7f0908a6;

  private View view7f09089c;

  private View view7f0908a0;

  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.roomIconIv = Utils.findRequiredViewAsType(source, R.id.room_icon_iv, "field 'roomIconIv'", ImageView.class);
    target.roomSettingThemeRv = Utils.findRequiredViewAsType(source, R.id.room_setting_theme_rv, "field 'roomSettingThemeRv'", RecyclerView.class);
    target.roomSettingClockLl = Utils.findRequiredViewAsType(source, R.id.room_setting_clock_ll, "field 'roomSettingClockLl'", LinearLayout.class);
    // Clickable views are found first and cast separately, so a lookup failure can name both the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.room_setting_admin_ll, "field 'roomSettingAdminLl' and method 'onClick'");
    target.roomSettingAdminLl = Utils.castView(view, R.id.room_setting_admin_ll, "field 'roomSettingAdminLl'", LinearLayout.class);
    view7f09089e = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap reaches onClick once. Every listener here forwards to the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_setting_host_ll, "field 'roomSettingHostLl' and method 'onClick'");
    target.roomSettingHostLl = Utils.castView(view, R.id.room_setting_host_ll, "field 'roomSettingHostLl'", LinearLayout.class);
    view7f0908a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_setting_room_info_ll, "field 'roomSettingInfoLl' and method 'onClick'");
    target.roomSettingInfoLl = Utils.castView(view, R.id.room_setting_room_info_ll, "field 'roomSettingInfoLl'", LinearLayout.class);
    view7f0908a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_setting_creat_room_ll, "field 'roomSettingCreatTv' and method 'onClick'");
    target.roomSettingCreatTv = Utils.castView(view, R.id.room_setting_creat_room_ll, "field 'roomSettingCreatTv'", TextView.class);
    view7f0908a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roomSettingRoomNameEt = Utils.findRequiredViewAsType(source, R.id.room_setting_room_name_et, "field 'roomSettingRoomNameEt'", EditText.class);
    target.roomSettingRoomTipEt = Utils.findRequiredViewAsType(source, R.id.room_setting_room_tip_et, "field 'roomSettingRoomTipEt'", EditText.class);
    target.roomSettingBacIdTv = Utils.findRequiredViewAsType(source, R.id.room_setting_background_tv, "field 'roomSettingBacIdTv'", TextView.class);
    target.roomSettingPwdEt = Utils.findRequiredViewAsType(source, R.id.room_setting_pwd_et, "field 'roomSettingPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.room_setting_lock_iv, "field 'roomSettingLockIv' and method 'onClick'");
    target.roomSettingLockIv = Utils.castView(view, R.id.room_setting_lock_iv, "field 'roomSettingLockIv'", ImageView.class);
    view7f0908a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_room_theme = Utils.findRequiredViewAsType(source, R.id.view_room_theme, "field 'view_room_theme'", ViewGroup.class);
    target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    // This view and the next have no field on the activity, so the locally stored reference is the
    // only thing kept for unbinding.
    view = Utils.findRequiredView(source, R.id.room_icon_info_rl, "method 'onClick'");
    view7f09089c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_setting_background_ll, "method 'onClick'");
    view7f0908a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomSettingActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as spent even if a later step throws.
    this.target = null;

    // Drops the activity's references to its views so the activity does not hold them after
    // unbinding.
    target.qmuiTopBar = null;
    target.roomIconIv = null;
    target.roomSettingThemeRv = null;
    target.roomSettingClockLl = null;
    target.roomSettingAdminLl = null;
    target.roomSettingHostLl = null;
    target.roomSettingInfoLl = null;
    target.roomSettingCreatTv = null;
    target.roomSettingRoomNameEt = null;
    target.roomSettingRoomTipEt = null;
    target.roomSettingBacIdTv = null;
    target.roomSettingPwdEt = null;
    target.roomSettingLockIv = null;
    target.view_room_theme = null;
    target.tv_notice_title = null;

    // Each listener captures the activity, so it is removed; otherwise any view still referenced
    // elsewhere would keep the activity reachable.
    view7f09089e.setOnClickListener(null);
    view7f09089e = null;
    view7f0908a4.setOnClickListener(null);
    view7f0908a4 = null;
    view7f0908a8.setOnClickListener(null);
    view7f0908a8 = null;
    view7f0908a3.setOnClickListener(null);
    view7f0908a3 = null;
    view7f0908a6.setOnClickListener(null);
    view7f0908a6 = null;
    view7f09089c.setOnClickListener(null);
    view7f09089c = null;
    view7f0908a0.setOnClickListener(null);
    view7f0908a0 = null;

    // The base binding is released last, the reverse of the order in the constructor.
    super.unbind();
  }
}

/*
 * Binds the relation-binding dialog's views and click handlers: two option lists, two avatars,
 * four name labels and a confirm button. The constructor looks up each view by id in the source
 * view and stores it in the dialog's fields. Taps on the two avatars and the confirm button are
 * routed to the dialog's onClickLeftUser, onClickRightUser and onClickConfirm methods. unbind
 * nulls those fields and removes the listeners, and it may run only once.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomKLBindRelationDialog_ViewBinding implements Unbinder {
  private RoomKLBindRelationDialog target;

  private View viewLeftUserAvatar;

  private View viewRightUserAvatar;

  private View viewConfirm;

  /**
   * Uses the dialog itself as the root view, so every id below is looked up inside the dialog's
   * own hierarchy.
   */
  public RoomKLBindRelationDialog_ViewBinding(RoomKLBindRelationDialog target) {
    this(target, target);
  }

  public RoomKLBindRelationDialog_ViewBinding(final RoomKLBindRelationDialog target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails here, at bind time, if the layout lacks this id or the
    // view has another type.
    target.view_list_relation_option = Utils.findRequiredViewAsType(source, R.id.view_list_relation_option, "field 'view_list_relation_option'", RecyclerView.class);
    target.view_list_time_option = Utils.findRequiredViewAsType(source, R.id.view_list_time_option, "field 'view_list_time_option'", RecyclerView.class);
    // The avatar is both a field and a click target, so it is found once, then cast for the field.
    // The raw view is also kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.view_left_user_avatar, "field 'view_left_user_avatar' and method 'onClickLeftUser'");
    target.view_left_user_avatar = Utils.castView(view, R.id.view_left_user_avatar, "field 'view_left_user_avatar'", CircleImageView.class);
    viewLeftUserAvatar = view;
    // The debouncing listener ignores a repeat click until the current one has been handled, so a
    // double tap calls onClickLeftUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeftUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right_user_avatar, "field 'view_right_user_avatar' and method 'onClickRightUser'");
    target.view_right_user_avatar = Utils.castView(view, R.id.view_right_user_avatar, "field 'view_right_user_avatar'", CircleImageView.class);
    viewRightUserAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRightUser();
      }
    });
    target.tv_left_bind_relation_name = Utils.findRequiredViewAsType(source, R.id.tv_left_bind_relation_name, "field 'tv_left_bind_relation_name'", TextView.class);
    target.tv_right_bind_relation_name = Utils.findRequiredViewAsType(source, R.id.tv_right_bind_relation_name, "field 'tv_right_bind_relation_name'", TextView.class);
    target.tv_left_bind_user_name = Utils.findRequiredViewAsType(source, R.id.tv_left_bind_user_name, "field 'tv_left_bind_user_name'", TextView.class);
    target.tv_right_bind_user_name = Utils.findRequiredViewAsType(source, R.id.tv_right_bind_user_name, "field 'tv_right_bind_user_name'", TextView.class);
    // The confirm button gets only a click handler and no field on the dialog, so only this
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    RoomKLBindRelationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_list_relation_option = null;
    target.view_list_time_option = null;
    target.view_left_user_avatar = null;
    target.view_right_user_avatar = null;
    target.tv_left_bind_relation_name = null;
    target.tv_right_bind_relation_name = null;
    target.tv_left_bind_user_name = null;
    target.tv_right_bind_user_name = null;

    // Clearing the listeners drops the anonymous classes that capture the dialog, so the views no
    // longer keep the old dialog reachable.
    viewLeftUserAvatar.setOnClickListener(null);
    viewLeftUserAvatar = null;
    viewRightUserAvatar.setOnClickListener(null);
    viewRightUserAvatar = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

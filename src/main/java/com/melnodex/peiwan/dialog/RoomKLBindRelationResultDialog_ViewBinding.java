/*
 * Looks up the result dialog's seven views by id and assigns them to its annotated fields. This
 * dialog has no click handlers, so unbind only has to null those fields. A second call to unbind
 * throws, because the target reference is cleared on the first call.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomKLBindRelationResultDialog_ViewBinding implements Unbinder {
  private RoomKLBindRelationResultDialog target;

  /**
   * The dialog acts as its own root view, so the ids are resolved inside its inflated content.
   */
  public RoomKLBindRelationResultDialog_ViewBinding(RoomKLBindRelationResultDialog target) {
    this(target, target);
  }

  public RoomKLBindRelationResultDialog_ViewBinding(RoomKLBindRelationResultDialog target,
      View source) {
    this.target = target;

    // A required lookup stops binding with an exception if this id is missing or the view has
    // another type.
    target.view_left_user_avatar = Utils.findRequiredViewAsType(source, R.id.view_left_user_avatar, "field 'view_left_user_avatar'", CircleImageView.class);
    target.view_right_user_avatar = Utils.findRequiredViewAsType(source, R.id.view_right_user_avatar, "field 'view_right_user_avatar'", CircleImageView.class);
    target.tv_left_bind_relation_name = Utils.findRequiredViewAsType(source, R.id.tv_left_bind_relation_name, "field 'tv_left_bind_relation_name'", TextView.class);
    target.tv_right_bind_relation_name = Utils.findRequiredViewAsType(source, R.id.tv_right_bind_relation_name, "field 'tv_right_bind_relation_name'", TextView.class);
    target.tv_left_bind_user_name = Utils.findRequiredViewAsType(source, R.id.tv_left_bind_user_name, "field 'tv_left_bind_user_name'", TextView.class);
    target.tv_right_bind_user_name = Utils.findRequiredViewAsType(source, R.id.tv_right_bind_user_name, "field 'tv_right_bind_user_name'", TextView.class);
    target.tv_content_desc = Utils.findRequiredViewAsType(source, R.id.tv_content_desc, "field 'tv_content_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomKLBindRelationResultDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here and cannot
    // reach a null dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_left_user_avatar = null;
    target.view_right_user_avatar = null;
    target.tv_left_bind_relation_name = null;
    target.tv_right_bind_relation_name = null;
    target.tv_left_bind_user_name = null;
    target.tv_right_bind_user_name = null;
    target.tv_content_desc = null;
  }
}

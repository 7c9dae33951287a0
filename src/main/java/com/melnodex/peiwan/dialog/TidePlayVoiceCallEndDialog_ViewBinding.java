/*
 * Binding helper for TidePlayVoiceCallEndDialog that looks up its two avatar views and its two
 * recall text views. It wires no click listeners, because the dialog registers those itself in
 * onCreate. unbind nulls the four fields and throws if it is called twice.
 */
package com.melnodex.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TidePlayVoiceCallEndDialog_ViewBinding implements Unbinder {
  private TidePlayVoiceCallEndDialog target;

  public TidePlayVoiceCallEndDialog_ViewBinding(TidePlayVoiceCallEndDialog target) {
    // The popup is itself a View, so it serves as its own search root.
    this(target, target);
  }

  public TidePlayVoiceCallEndDialog_ViewBinding(TidePlayVoiceCallEndDialog target, View source) {
    this.target = target;

    target.view_self_avatar = Utils.findRequiredViewAsType(source, R.id.view_self_avatar, "field 'view_self_avatar'", CircleImageView.class);
    target.view_call_user_avatar = Utils.findRequiredViewAsType(source, R.id.view_call_user_avatar, "field 'view_call_user_avatar'", CircleImageView.class);
    target.bt_recall = Utils.findRequiredViewAsType(source, R.id.bt_recall, "field 'bt_recall'", TextView.class);
    target.bt_recall_coin = Utils.findRequiredViewAsType(source, R.id.bt_recall_coin, "field 'bt_recall_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    TidePlayVoiceCallEndDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.view_self_avatar = null;
    target.view_call_user_avatar = null;
    target.bt_recall = null;
    target.bt_recall_coin = null;
  }
}

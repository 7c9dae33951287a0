/*
 * Connects the fragment's annotated fields to views found in the source layout, and routes taps on
 * the invite view to the fragment's onClick. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so a layout mismatch fails at bind time rather than later. unbind
 * reverses every assignment and may run only once, since a second call throws.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BestFriendsFragment_ViewBinding implements Unbinder {
  private BestFriendsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f090bf8;

  public BestFriendsFragment_ViewBinding(final BestFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVList'", RecyclerView.class);
    target.mViewUserAvatar = Utils.findRequiredViewAsType(source, R.id.view_user_avatar, "field 'mViewUserAvatar'", CircleImageView.class);
    target.view_user_name = Utils.findRequiredViewAsType(source, R.id.view_user_name, "field 'view_user_name'", TextView.class);
    target.view_to_user_avatar = Utils.findRequiredViewAsType(source, R.id.view_to_user_avatar, "field 'view_to_user_avatar'", CircleImageView.class);
    target.tv_to_user_name = Utils.findRequiredViewAsType(source, R.id.tv_to_user_name, "field 'tv_to_user_name'", TextView.class);
    target.tv_left_bind_user_name = Utils.findRequiredViewAsType(source, R.id.tv_left_bind_user_name, "field 'tv_left_bind_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_invite_bind, "method 'onClick'");
    view7f090bf8 = view;
    // DebouncingOnClickListener filters out repeat taps that land in quick succession before
    // forwarding the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BestFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws.
    this.target = null;

    target.mRVList = null;
    target.mViewUserAvatar = null;
    target.view_user_name = null;
    target.view_to_user_avatar = null;
    target.tv_to_user_name = null;
    target.tv_left_bind_user_name = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view7f090bf8.setOnClickListener(null);
    view7f090bf8 = null;
  }
}

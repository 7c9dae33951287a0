/*
 * Connects LiveRoomHeaderView to its layout. The constructor looks up each view by id under source
 * and stores it in the matching field of target. Every clickable view gets a debouncing listener
 * that forwards to target.onClick, which switches on the view id. Clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing target's fields. A
 * binding is single-use: unbind throws once it has already run.
 */
package com.melnodex.peiwan.ui.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.widget.UserFollowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRoomHeaderView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LiveRoomHeaderView target;

  /**
   * This and the following view fields hold each clickable view only so that unbind can remove its
   * listener.
   */
  private View view7f0901b2;

  private View view7f090274;

  private View view7f0901b3;

  private View view7f090320;

  private View view7f09037f;

  private View view7f0901ae;

  private View view7f090333;

  private View view7f090723;

  private View view7f090722;

  private View view7f090721;

  private View view7f090361;

  /**
   * Uses the header view itself as the root for the id lookups.
   */
  public LiveRoomHeaderView_ViewBinding(LiveRoomHeaderView target) {
    this(target, target);
  }

  public LiveRoomHeaderView_ViewBinding(LiveRoomHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing under source,
    // so a layout change that drops a bound id breaks construction.
    view = Utils.findRequiredView(source, R.id.header_icon, "field 'header_icon' and method 'onClick'");
    // castView checks the found view's type and fails with the field name on a mismatch.
    target.header_icon = Utils.castView(view, R.id.header_icon, "field 'header_icon'", CircleImageView.class);
    view7f0901b2 = view;
    // The debouncing listener drops taps that follow too closely on an earlier debounced tap, so a
    // quick double tap sends one follow request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_follow, "field 'header_follow' and method 'onClick'");
    target.header_follow = Utils.castView(view, R.id.header_follow, "field 'header_follow'", UserFollowView.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_viewer, "field 'rlViewer' and method 'onClick'");
    target.rlViewer = Utils.castView(view, R.id.rl_viewer, "field 'rlViewer'", LinearLayout.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.imUserRank1 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_1, "field 'imUserRank1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_1, "field 'rlRank1' and method 'onClick'");
    target.rlRank1 = Utils.castView(view, R.id.rl_rank_1, "field 'rlRank1'", RelativeLayout.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imUserRank2 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_2, "field 'imUserRank2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_2, "field 'rlRank2' and method 'onClick'");
    target.rlRank2 = Utils.castView(view, R.id.rl_rank_2, "field 'rlRank2'", RelativeLayout.class);
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imUserRank3 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_3, "field 'imUserRank3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank_3, "field 'rlRank3' and method 'onClick'");
    target.rlRank3 = Utils.castView(view, R.id.rl_rank_3, "field 'rlRank3'", RelativeLayout.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The people-count label is both stored in mTvRoomPeopleCount and forwards taps; onClick sends
    // it to the member list.
    view = Utils.findRequiredView(source, R.id.tv_room_hot, "field 'mTvRoomPeopleCount' and method 'onClick'");
    target.mTvRoomPeopleCount = Utils.castView(view, R.id.tv_room_hot, "field 'mTvRoomPeopleCount'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_individual_live_coin = Utils.findRequiredViewAsType(source, R.id.tv_individual_live_coin, "field 'tv_individual_live_coin'", TextView.class);
    // Bound as a plain ViewGroup because setRoomType only toggles its visibility.
    target.view_id_and_people_num = Utils.findRequiredViewAsType(source, R.id.view_id_and_people_num, "field 'view_id_and_people_num'", ViewGroup.class);
    target.tv_room_type_name = Utils.findRequiredViewAsType(source, R.id.tv_room_type_name, "field 'tv_room_type_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_room_hot_2, "field 'tv_room_hot_2' and method 'onClick'");
    target.tv_room_hot_2 = Utils.castView(view, R.id.tv_room_hot_2, "field 'tv_room_hot_2'", TextView.class);
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_host, head_top_back_icon and vlive_close are bound only for clicks; no target field holds
    // them.
    view = Utils.findRequiredView(source, R.id.rl_host, "method 'onClick'");
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_top_back_icon, "method 'onClick'");
    view7f090721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the close button reach onClick, which opens the leave dialog.
    view = Utils.findRequiredView(source, R.id.vlive_close, "method 'onClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the fields below can still be
    // reset.
    LiveRoomHeaderView target = this.target;
    // A second unbind throws here instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the header's references to its child views; code that still runs later,
    // such as the follow response, must check them for null.
    target.header_icon = null;
    target.name = null;
    target.header_follow = null;
    target.tvRoomId = null;
    target.rlViewer = null;
    target.tv_live_time = null;
    target.imUserRank1 = null;
    target.rlRank1 = null;
    target.imUserRank2 = null;
    target.rlRank2 = null;
    target.imUserRank3 = null;
    target.rlRank3 = null;
    target.mTvRoomPeopleCount = null;
    target.tv_individual_live_coin = null;
    target.view_id_and_people_num = null;
    target.tv_room_type_name = null;
    target.tv_room_hot_2 = null;

    // The listeners capture target, so removing them stops each view from keeping the header
    // reachable; the stored view fields are then dropped too.
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f090721.setOnClickListener(null);
    view7f090721 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
  }
}

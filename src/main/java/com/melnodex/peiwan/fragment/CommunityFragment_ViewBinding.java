/*
 * Binds the fragment's two lists and its refresh layout to views in the source layout, and sends
 * taps on three header views to a single onClick that switches on the view id. Each header view is
 * kept in its own field so unbind can remove that view's listener. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.utils.VerticalSwipeRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View view7f0901e8;

  private View view7f0901e6;

  private View view7f0901ed;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.videoListRv = Utils.findRequiredViewAsType(source, R.id.community_video_rv, "field 'videoListRv'", RecyclerView.class);
    target.roomListRv = Utils.findRequiredViewAsType(source, R.id.community_liveroom_rv, "field 'roomListRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", VerticalSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.community_dynamic_rl, "method 'onClick'");
    view7f0901e8 = view;
    // All three listeners filter quick repeat taps and forward the tapped view unchanged to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_chatroom_top_rl, "method 'onClick'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_video_top_rl, "method 'onClick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail at the check above.
    this.target = null;

    target.videoListRv = null;
    target.roomListRv = null;
    target.mSwRefresh = null;

    // Detaching each listener releases the reference it holds to the fragment.
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}

/*
 * Connects IndexLiveFragment to its inflated layout. The constructor assigns the banner, room list
 * and refresh layout to the fragment's fields. It also routes clicks on the music, story and chat
 * buttons to the fragment's onClick through debouncing listeners. Each button is kept in a field
 * so that unbind can detach it later.
 */
package com.melnodex.peiwan.fragment.mainindex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.stx.xhb.xbanner.XBanner;

public class IndexLiveFragment_ViewBinding implements Unbinder {
  private IndexLiveFragment target;

  private View view7f090c2d;

  private View view7f090c2f;

  private View view7f090c2b;

  public IndexLiveFragment_ViewBinding(final IndexLiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if a view is missing or of the wrong type, so the
    // fragment can use these fields without null checks while bound.
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", XBanner.class);
    target.rv_room_list = Utils.findRequiredViewAsType(source, R.id.rv_room_list, "field 'rv_room_list'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.view_room_music, "method 'onClick'");
    view7f090c2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_room_story, "method 'onClick'");
    view7f090c2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_room_chat, "method 'onClick'");
    view7f090c2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexLiveFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, which is why IndexLiveFragment checks
    // mViewRefresh before using it in onAfter.
    target.homePageWallpaper = null;
    target.rv_room_list = null;
    target.mViewRefresh = null;

    // Removing each listener drops the reference from the button back to the fragment.
    view7f090c2d.setOnClickListener(null);
    view7f090c2d = null;
    view7f090c2f.setOnClickListener(null);
    view7f090c2f = null;
    view7f090c2b.setOnClickListener(null);
    view7f090c2b = null;
  }
}

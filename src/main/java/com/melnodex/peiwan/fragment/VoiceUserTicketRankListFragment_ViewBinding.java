/*
 * Connects VoiceUserTicketRankListFragment to its layout. The constructor looks up the bottom bar
 * and the clear button, and the button's clicks reach the fragment's onClick through a debouncing
 * listener. unbind undoes both, so the fragment no longer holds the views.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class VoiceUserTicketRankListFragment_ViewBinding implements Unbinder {
  private VoiceUserTicketRankListFragment target;

  private View view7f090119;

  public VoiceUserTicketRankListFragment_ViewBinding(
      final VoiceUserTicketRankListFragment target, View source) {
    this.target = target;

    View view;
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_clear_this_ticket, "method 'onClick'");
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceUserTicketRankListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;

    // Detaching the listener drops its reference back to the fragment.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}

/*
 * Wires VoiceRoomGonggaoView to its layout. The two-argument constructor looks up tv_gonggao into
 * target.tvGonggao and routes ll_report clicks to onViewClicked through a debouncing listener. It
 * fails if either view is missing from source. unbind reverses all of this and may run only once.
 */
package com.melnodex.peiwan.ui.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class VoiceRoomGonggaoView_ViewBinding implements Unbinder {
  private VoiceRoomGonggaoView target;

  private View llReport;

  public VoiceRoomGonggaoView_ViewBinding(VoiceRoomGonggaoView target) {
    // The view itself is used as the root searched for its children.
    this(target, target);
  }

  public VoiceRoomGonggaoView_ViewBinding(final VoiceRoomGonggaoView target, View source) {
    this.target = target;

    View view;
    target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
    llReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRoomGonggaoView target = this.target;
    // target is nulled by the first unbind, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGonggao = null;

    llReport.setOnClickListener(null);
    llReport = null;
  }
}

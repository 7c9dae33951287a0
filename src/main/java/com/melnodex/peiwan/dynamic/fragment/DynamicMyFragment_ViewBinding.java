/*
 * Connects DynamicMyFragment's annotated fields and its permission_tv click to views in the
 * layout, on top of the base list bindings. The constructor looks up each required view and
 * assigns it to the fragment. unbind clears those fields and the listener and can run only once
 * per binding.
 */
package com.melnodex.peiwan.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseListFragment_ViewBinding;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.widget.GiftAnimationContentView;

public class DynamicMyFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DynamicMyFragment target;

  private View permissionTvView;

  public DynamicMyFragment_ViewBinding(final DynamicMyFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
    target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    permissionTvView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicMyFragment target = this.target;
    // A second unbind finds target null and throws. super.unbind runs last, so the base bindings
    // are released after this class's own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_gift_content = null;
    target.svga_view = null;
    target.permissionLl = null;
    target.permissionHintTv = null;

    permissionTvView.setOnClickListener(null);
    permissionTvView = null;

    super.unbind();
  }
}

/*
 * Assigns the pager and tab layout fields from the source layout and sets no click handlers.
 * unbind nulls both fields and throws if called twice.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CommunityNewFragment_ViewBinding implements Unbinder {
  private CommunityNewFragment target;

  public CommunityNewFragment_ViewBinding(CommunityNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.rollViewViewpage = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage, "field 'rollViewViewpage'", QMUIViewPager.class);
    target.dynamicTablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'dynamicTablayout'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    CommunityNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.rollViewViewpage = null;
    target.dynamicTablayout = null;
  }
}

/*
 * Connects TidePlayAuthActivity's annotated fields to views found in the layout, and routes clicks
 * on four views to its onClick through debouncing listeners. The view7f0b fields keep each clicked
 * view so that unbind can detach its listener and drop the references, which leaves the activity
 * without views until it is bound again.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.audiorecord.view.SmallSoundItemView;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class TidePlayAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TidePlayAuthActivity target;

  private View view7f0b01f5;

  private View view7f0b01df;

  private View view7f0b0089;

  private View view7f0b0204;

  public TidePlayAuthActivity_ViewBinding(TidePlayAuthActivity target) {
    // With no explicit root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TidePlayAuthActivity_ViewBinding(final TidePlayAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type, and the message
    // names the field.
    target.view_sound_class = Utils.findRequiredViewAsType(source, R.id.view_sound_class, "field 'view_sound_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_host_thumb, "field 'view_host_thumb' and method 'onClick'");
    target.view_host_thumb = Utils.castView(view, R.id.view_host_thumb, "field 'view_host_thumb'", RoundedImageView.class);
    view7f0b01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sound_civ, "field 'mViewVoiceItem' and method 'onClick'");
    target.mViewVoiceItem = Utils.castView(view, R.id.edit_sound_civ, "field 'mViewVoiceItem'", SmallSoundItemView.class);
    view7f0b0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0b0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_sound has no field in the activity and only gets a listener, so this stored reference
    // is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.view_sound, "method 'onClick'");
    view7f0b01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TidePlayAuthActivity target = this.target;
    // A second unbind fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_sound_class = null;
    target.view_host_thumb = null;
    target.mViewVoiceItem = null;
    target.tv_submit = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0b01f5.setOnClickListener(null);
    view7f0b01f5 = null;
    view7f0b0089.setOnClickListener(null);
    view7f0b0089 = null;
    view7f0b0204.setOnClickListener(null);
    view7f0b0204 = null;
    view7f0b01df.setOnClickListener(null);
    view7f0b01df = null;

    super.unbind();
  }
}

/*
 * Finds the img view under the root view, stores it in ImagePreviewActivity.img, and routes its
 * clicks to onClick through a listener that filters repeat taps. The single-argument constructor
 * uses the window's decor view as the root. unbind clears the field and the listener once and
 * throws on a second call.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class ImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImagePreviewActivity target;

  private View view2131297349;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    // Held so unbind can remove the click listener.
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping this reference lets the image view be released along with the activity.
    target.img = null;

    view2131297349.setOnClickListener(null);
    view2131297349 = null;

    super.unbind();
  }
}

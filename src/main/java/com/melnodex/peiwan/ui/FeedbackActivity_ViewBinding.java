/*
 * Wires FeedbackActivity's annotated fields to views found under the given root view, and routes
 * clicks on the submit view to onClick. The single-argument constructor uses the window's decor
 * view as that root. unbind reverses the wiring once; a second call throws.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View view2131298173;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onClick'");
    target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
    // Kept so unbind can detach the listener; DebouncingOnClickListener filters out rapid repeat
    // taps before onClick runs.
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedbackIEd = Utils.findRequiredViewAsType(source, R.id.feedbackI_ed, "field 'feedbackIEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.preservation = null;
    target.feedbackIEd = null;
    target.phoneEd = null;
    target.recyclerView = null;

    view2131298173.setOnClickListener(null);
    view2131298173 = null;

    super.unbind();
  }
}

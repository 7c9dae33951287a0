/*
 * Looks up six MicChildView seats and one ViewGroup by id in a source view and stores them in the
 * package-visible fields of a MicParentType4View. unbind later sets those fields back to null. The
 * one-argument constructor searches the target view itself, and the two-argument one searches
 * whatever view is passed in.
 */
package com.melnodex.peiwan.ui.live.micview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class MicParentType4View_ViewBinding implements Unbinder {

    private MicParentType4View target;

    public MicParentType4View_ViewBinding(MicParentType4View target) {
        this(target, target);
    }

    /**
     * Every lookup is required: if an id is absent or the view has the wrong type, the lookup
     * throws. The searched layout must therefore contain all seven ids.
     */
    public MicParentType4View_ViewBinding(MicParentType4View target, View source) {
        this.target = target;

        target.firstMcv = Utils.findRequiredViewAsType(source, R.id.first_mic_mcv, "field 'firstMcv'", MicChildView.class);
        target.secondMcv = Utils.findRequiredViewAsType(source, R.id.second_mic_mcv, "field 'secondMcv'", MicChildView.class);
        target.thirdMcv = Utils.findRequiredViewAsType(source, R.id.third_mic_mcv, "field 'thirdMcv'", MicChildView.class);
        target.fourMcv = Utils.findRequiredViewAsType(source, R.id.four_mic_mcv, "field 'fourMcv'", MicChildView.class);
        target.fiveMcv = Utils.findRequiredViewAsType(source, R.id.five_mic_mcv, "field 'fiveMcv'", MicChildView.class);
        target.sixMcv = Utils.findRequiredViewAsType(source, R.id.six_mic_mcv, "field 'sixMcv'", MicChildView.class);
        target.mViewWheat2 = Utils.findRequiredViewAsType(source, R.id.view_wheat_2, "field 'mViewWheat2'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field before clearing means a second
        // unbind throws rather than repeating the work.
        MicParentType4View target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstMcv = null;
        target.secondMcv = null;
        target.thirdMcv = null;
        target.fourMcv = null;
        target.fiveMcv = null;
        target.sixMcv = null;
        target.mViewWheat2 = null;
    }
}

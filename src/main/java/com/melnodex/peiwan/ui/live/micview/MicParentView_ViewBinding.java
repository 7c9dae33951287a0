/*
 * Looks up the eight MicChildView seats and the second-row ViewGroup by id in a source view and
 * stores them in the package-visible fields of a MicParentView. unbind sets those fields back to
 * null. The one-argument constructor searches the target view itself, and the two-argument one
 * searches whatever view is passed in.
 */
package com.melnodex.peiwan.ui.live.micview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class MicParentView_ViewBinding implements Unbinder {

    private MicParentView target;

    public MicParentView_ViewBinding(MicParentView target) {
        this(target, target);
    }

    /**
     * Every lookup is required: if an id is absent or the view has the wrong type, the lookup
     * throws. The searched layout must therefore contain all nine ids.
     */
    public MicParentView_ViewBinding(MicParentView target, View source) {
        this.target = target;

        target.firstMcv = Utils.findRequiredViewAsType(source, R.id.first_mic_mcv, "field 'firstMcv'", MicChildView.class);
        target.secondMcv = Utils.findRequiredViewAsType(source, R.id.second_mic_mcv, "field 'secondMcv'", MicChildView.class);
        target.thirdMcv = Utils.findRequiredViewAsType(source, R.id.third_mic_mcv, "field 'thirdMcv'", MicChildView.class);
        target.fourMcv = Utils.findRequiredViewAsType(source, R.id.four_mic_mcv, "field 'fourMcv'", MicChildView.class);
        target.fiveMcv = Utils.findRequiredViewAsType(source, R.id.five_mic_mcv, "field 'fiveMcv'", MicChildView.class);
        target.sixMcv = Utils.findRequiredViewAsType(source, R.id.six_mic_mcv, "field 'sixMcv'", MicChildView.class);
        target.sevenMcv = Utils.findRequiredViewAsType(source, R.id.seven_mic_mcv, "field 'sevenMcv'", MicChildView.class);
        target.eightMcv = Utils.findRequiredViewAsType(source, R.id.eight_mic_mcv, "field 'eightMcv'", MicChildView.class);
        target.mViewWheat2 = Utils.findRequiredViewAsType(source, R.id.view_wheat_2, "field 'mViewWheat2'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MicParentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstMcv = null;
        target.secondMcv = null;
        target.thirdMcv = null;
        target.fourMcv = null;
        target.fiveMcv = null;
        target.sixMcv = null;
        target.sevenMcv = null;
        target.eightMcv = null;
        target.mViewWheat2 = null;
    }
}

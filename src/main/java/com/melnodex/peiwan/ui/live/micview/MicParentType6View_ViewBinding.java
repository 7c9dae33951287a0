/*
 * Fills the seat fields of a MicParentType6View by looking up six MicChildView ids and
 * view_wheat_2 in a source view, and clears them again on unbind. MicParentType6View.init relies
 * on this through ButterKnife.bind, passing the inflated layout as the source.
 */
package com.melnodex.peiwan.ui.live.micview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class MicParentType6View_ViewBinding implements Unbinder {

    private MicParentType6View target;

    public MicParentType6View_ViewBinding(MicParentType6View target) {
        this(target, target);
    }

    /**
     * Each lookup throws if its id is missing or has another type, so mic_parent_layout_type6 must
     * hold view_wheat_2 as well as the six seats.
     */
    public MicParentType6View_ViewBinding(MicParentType6View target, View source) {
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
        // The target field is nulled before the view fields, so a repeated unbind fails with
        // IllegalStateException.
        MicParentType6View target = this.target;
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

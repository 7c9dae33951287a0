/*
 * Binds RewardDynamicActivity's author header, both lists, the comment box and the SVGA view,
 * and sends taps on back, like, more and the avatar to onClick.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.ixnenor.common.level.UserInfoLabelView;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;

/**
 * Two views serve twice here: portrait_iv is both the rewardHeadIv field and a click target, and
 * reward_islike_iv is both the rewardIsLikeIv field and a click target. Each lookup returns the
 * same view object, so the activity can change these images while taps on them still reach
 * onClick.
 */
public class RewardDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; that is how a repeated unbind is caught.
     */
    private RewardDynamicActivity target;

    /**
     * These four fields are kept only so unbind can detach the listeners. There is one for each
     * setOnClickListener call in the constructor.
     */
    private View view_reward_back_iv;
    private View view_reward_islike_iv;
    private View view_spot_iv;
    private View view_portrait_iv;

    public RewardDynamicActivity_ViewBinding(final RewardDynamicActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // The avatar is looked up again below for its click listener, so rewardHeadIv is also the
        // view whose taps reach onClick.
        target.rewardHeadIv = Utils.findRequiredViewAsType(source, R.id.portrait_iv, "field 'rewardHeadIv'", ImageView.class);
        target.rewardIsLikeIv = Utils.findRequiredViewAsType(source, R.id.reward_islike_iv, "field 'rewardIsLikeIv'", ImageView.class);
        target.rewardNickNameTv = Utils.findRequiredViewAsType(source, R.id.reward_nickname_tv, "field 'rewardNickNameTv'", TextView.class);
        // All three label views must be UserInfoLabelView in the layout; if any of them has
        // another class, findRequiredViewAsType throws while binding.
        target.userSexAgeView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'userSexAgeView'", UserInfoLabelView.class);
        target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
        target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
        // The activity's fields must carry these exact names, capital letters included, or this
        // assignment does not compile.
        target.GoodsRecycleView = Utils.findRequiredViewAsType(source, R.id.goodsRecycleView, "field 'GoodsRecycleView'", RecyclerView.class);
        target.ContentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRecycleView, "field 'ContentRecycleView'", RecyclerView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        // The SVGA view is only bound as a field; no tap handling is attached to it here.
        target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
        // The local view is reused for each click target, so each one is saved in its own field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.reward_back_iv, "method 'onClick'");
        view_reward_back_iv = view;
        // All four listeners call the same onClick, so the activity has to tell taps apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reward_islike_iv, "method 'onClick'");
        view_reward_islike_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // spot_iv has no matching field in the activity; the reference stored here is the only one
        // the binding keeps.
        view = Utils.findRequiredView(source, R.id.spot_iv, "method 'onClick'");
        view_spot_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.portrait_iv, "method 'onClick'");
        view_portrait_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RewardDynamicActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field goes back to null, so code in the activity that runs after unbind sees
        // null for these views.
        target.rewardHeadIv = null;
        target.rewardIsLikeIv = null;
        target.rewardNickNameTv = null;
        target.userSexAgeView = null;
        target.accompanyLevelView = null;
        target.userLevelView = null;
        target.GoodsRecycleView = null;
        target.ContentRecycleView = null;
        target.et_input = null;
        target.svga_view = null;

        // The listeners are removed one by one, in the same order they were set.
        view_reward_back_iv.setOnClickListener(null);
        view_reward_back_iv = null;
        view_reward_islike_iv.setOnClickListener(null);
        view_reward_islike_iv = null;
        view_spot_iv.setOnClickListener(null);
        view_spot_iv = null;
        view_portrait_iv.setOnClickListener(null);
        view_portrait_iv = null;

        // The base binding is released after this class has cleared its own fields.
        super.unbind();
    }
}

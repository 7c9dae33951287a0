/*
 * Connects a LiveRoomCenterView to the child views of its layout. The constructor looks up each id
 * under a source root, casts the view to the declared type and stores it in a field of the target.
 * For twelve of these views it also attaches a debounced click listener that forwards to
 * target.click. It keeps the target and those twelve clickable views in its own fields, so that
 * unbind can later null every target field and detach each listener. The constructor must run
 * before unbind, and unbind may run only once per instance.
 */
package com.melnodex.peiwan.ui.live.center;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.live.micview.MicChildView;
import com.melnodex.peiwan.widget.LiveEmojiView;
import com.melnodex.peiwan.widget.WebPRoomImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRoomCenterView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; unbind treats a null value as a
   * second call.
   */
  private LiveRoomCenterView target;

  /**
   * Each View field below holds one clickable view, so unbind can remove its listener after the
   * matching target field has already been nulled.
   */
  private View hotTextLlView;

  private View orderInfoLlView;

  private View musicLlView;

  private View selfLiveAvatarView;

  private View tvHostRecommendView;

  private View tvHostTsView;

  private View btnBoolatnView;

  private View tvHourRankView;

  private View pkOpponentAvatarView;

  private View joinRightIndividualView;

  private View individualLiveRightMuteView;

  /**
   * tv_topic has no field on the target, so this reference is the only handle unbind has for
   * clearing its listener.
   */
  private View tvTopicView;

  /**
   * Uses the target itself as the root for every id lookup, so each bound id must lie inside the
   * LiveRoomCenterView's own hierarchy.
   */
  public LiveRoomCenterView_ViewBinding(LiveRoomCenterView target) {
    this(target, target);
  }

  /**
   * source may be a different root from target; each findRequired call throws if its id is missing
   * under source, and the quoted description names the field or method in that error.
   */
  public LiveRoomCenterView_ViewBinding(final LiveRoomCenterView target, View source) {
    this.target = target;

    // Display-only bindings: look up by id and cast to the declared type, so a view of the wrong
    // class fails here rather than on first use.
    target.heatTv = Utils.findRequiredViewAsType(source, R.id.voice_heat_tv, "field 'heatTv'", TextView.class);
    target.mViewParentMicList = Utils.findRequiredViewAsType(source, R.id.view_mic_list_parent, "field 'mViewParentMicList'", FrameLayout.class);
    target.mViewParentMicListIndividual = Utils.findRequiredViewAsType(source, R.id.view_mic_list_parent_individual, "field 'mViewParentMicListIndividual'", FrameLayout.class);
    // view is reused by every binding that also needs a listener, because the raw View must be
    // cast into the target field and also saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.hot_text_ll, "field 'hotLl' and method 'click'");
    target.hotLl = Utils.castView(view, R.id.hot_text_ll, "field 'hotLl'", LinearLayout.class);
    hotTextLlView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // being handled, then passes the view to doClick; all twelve views reach the same
    // target.click, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not this.target, so clearing the field
        // in unbind does not affect it; unbind removes the listener itself.
        target.click(p0);
      }
    });
    target.masterMcv = Utils.findRequiredViewAsType(source, R.id.roomer_mic_mcv, "field 'masterMcv'", MicChildView.class);
    target.guestMcv = Utils.findRequiredViewAsType(source, R.id.roomer_guest_mcv, "field 'guestMcv'", MicChildView.class);
    // Same three steps as for hot_text_ll: cast into the field, remember the view in
    // orderInfoLlView, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.linearLayout4, "field 'orderInfoLl' and method 'click'");
    target.orderInfoLl = Utils.castView(view, R.id.linearLayout4, "field 'orderInfoLl'", LinearLayout.class);
    orderInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // music_ll is cast to ImageView, so the layout element with this id must be an ImageView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.music_ll, "field 'musicSmallView' and method 'click'");
    target.musicSmallView = Utils.castView(view, R.id.music_ll, "field 'musicSmallView'", ImageView.class);
    musicLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted; the same
    // holds for view_red_pro and view_blue_pro below.
    target.popWindowShowView = Utils.findRequiredView(source, R.id.pop_window_show_view, "field 'popWindowShowView'");
    target.disPatchDetailTv = Utils.findRequiredViewAsType(source, R.id.dispatch_detail_tv, "field 'disPatchDetailTv'", TextView.class);
    target.disPatchDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.dispatch_detail_time_tv, "field 'disPatchDetailTimeTv'", TextView.class);
    target.mViewTopMic = Utils.findRequiredViewAsType(source, R.id.view_top_mic, "field 'mViewTopMic'", ViewGroup.class);
    target.mViewSelfLive = Utils.findRequiredViewAsType(source, R.id.view_self_live, "field 'mViewSelfLive'", ViewGroup.class);
    target.mViewMultiLive = Utils.findRequiredViewAsType(source, R.id.view_multi_live, "field 'mViewMultiLive'", ViewGroup.class);
    // The cast requires a CircleImageView, from the de.hdodenhof library imported above.
    view = Utils.findRequiredView(source, R.id.iv_self_live_avatar, "field 'mIvSelfLiveHostHead' and method 'click'");
    target.mIvSelfLiveHostHead = Utils.castView(view, R.id.iv_self_live_avatar, "field 'mIvSelfLiveHostHead'", CircleImageView.class);
    selfLiveAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host_recommend, "field 'tv_host_recommend' and method 'click'");
    target.tv_host_recommend = Utils.castView(view, R.id.tv_host_recommend, "field 'tv_host_recommend'", TextView.class);
    tvHostRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host_ts, "field 'tv_host_ts' and method 'click'");
    target.tv_host_ts = Utils.castView(view, R.id.tv_host_ts, "field 'tv_host_ts'", TextView.class);
    tvHostTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_boolatn is cast to ViewGroup, so a container rather than a single widget must carry this
    // id.
    view = Utils.findRequiredView(source, R.id.btn_boolatn, "field 'btn_boolatn' and method 'click'");
    target.btn_boolatn = Utils.castView(view, R.id.btn_boolatn, "field 'btn_boolatn'", ViewGroup.class);
    btnBoolatnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Unlike the other clickable views, tv_hour_rank goes into the target with no cast, because
    // its field is declared as View.
    view = Utils.findRequiredView(source, R.id.tv_hour_rank, "field 'tv_hour_rank' and method 'click'");
    target.tv_hour_rank = view;
    tvHourRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both voice-wave views, the host one and the one ending in _opponent, are required, so the
    // layout must include both ids.
    target.iv_self_live_avatar_voice_waves = Utils.findRequiredViewAsType(source, R.id.iv_self_live_avatar_voice_waves, "field 'iv_self_live_avatar_voice_waves'", WebPRoomImageView.class);
    target.iv_self_live_avatar_voice_waves_opponent = Utils.findRequiredViewAsType(source, R.id.iv_self_live_avatar_voice_waves_opponent, "field 'iv_self_live_avatar_voice_waves_opponent'", WebPRoomImageView.class);
    target.view_individual_live_host_face = Utils.findRequiredViewAsType(source, R.id.view_individual_live_host_face, "field 'view_individual_live_host_face'", LiveEmojiView.class);
    target.view_mvp_wheat = Utils.findRequiredViewAsType(source, R.id.view_mvp_wheat, "field 'view_mvp_wheat'", MicChildView.class);
    target.view_pk_bottom_show_info = Utils.findRequiredViewAsType(source, R.id.view_pk_bottom_show_info, "field 'view_pk_bottom_show_info'", ViewGroup.class);
    // The opponent avatar is the only clickable view in this PK group; the timer, progress and
    // result views after it only display data.
    view = Utils.findRequiredView(source, R.id.iv_pk_live_opponent_avatar, "field 'iv_pk_live_opponent_avatar' and method 'click'");
    target.iv_pk_live_opponent_avatar = Utils.castView(view, R.id.iv_pk_live_opponent_avatar, "field 'iv_pk_live_opponent_avatar'", ImageView.class);
    pkOpponentAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_pk_count_time = Utils.findRequiredViewAsType(source, R.id.tv_pk_count_time, "field 'tv_pk_count_time'", TextView.class);
    target.view_red_pro = Utils.findRequiredView(source, R.id.view_red_pro, "field 'view_red_pro'");
    target.view_blue_pro = Utils.findRequiredView(source, R.id.view_blue_pro, "field 'view_blue_pro'");
    target.tv_pro_red = Utils.findRequiredViewAsType(source, R.id.tv_pro_red, "field 'tv_pro_red'", TextView.class);
    target.tv_pro_blue = Utils.findRequiredViewAsType(source, R.id.tv_pro_blue, "field 'tv_pro_blue'", TextView.class);
    target.view_pro = Utils.findRequiredViewAsType(source, R.id.view_pro, "field 'view_pro'", ViewGroup.class);
    target.view_pk_right_info = Utils.findRequiredViewAsType(source, R.id.view_pk_right_info, "field 'view_pk_right_info'", ViewGroup.class);
    target.iv_pk_vs = Utils.findRequiredViewAsType(source, R.id.iv_pk_vs, "field 'iv_pk_vs'", ImageView.class);
    target.view_individual_live_host_info = Utils.findRequiredViewAsType(source, R.id.view_individual_live_host_info, "field 'view_individual_live_host_info'", ViewGroup.class);
    target.view_individual_live_wheat_list = Utils.findRequiredViewAsType(source, R.id.view_individual_live_wheat_list, "field 'view_individual_live_wheat_list'", ViewGroup.class);
    // The red and blue lists are bound as RecyclerView, so both ids must be on RecyclerView
    // elements for the cast to succeed.
    target.view_individual_live_wheat_list_red = Utils.findRequiredViewAsType(source, R.id.view_individual_live_wheat_list_red, "field 'view_individual_live_wheat_list_red'", RecyclerView.class);
    target.view_individual_live_wheat_list_blue = Utils.findRequiredViewAsType(source, R.id.view_individual_live_wheat_list_blue, "field 'view_individual_live_wheat_list_blue'", RecyclerView.class);
    target.iv_individual_live_host_pk_result = Utils.findRequiredViewAsType(source, R.id.iv_individual_live_host_pk_result, "field 'iv_individual_live_host_pk_result'", ImageView.class);
    target.iv_individual_live_opponent_host_pk_result = Utils.findRequiredViewAsType(source, R.id.iv_individual_live_opponent_host_pk_result, "field 'iv_individual_live_opponent_host_pk_result'", ImageView.class);
    // iv_join_right_individual and iv_individual_live_right_mute follow the same cast, remember
    // and listen pattern, and both forward to target.click.
    view = Utils.findRequiredView(source, R.id.iv_join_right_individual, "field 'iv_join_right_individual' and method 'click'");
    target.iv_join_right_individual = Utils.castView(view, R.id.iv_join_right_individual, "field 'iv_join_right_individual'", ImageView.class);
    joinRightIndividualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_individual_live_right_mute, "field 'iv_individual_live_right_mute' and method 'click'");
    target.iv_individual_live_right_mute = Utils.castView(view, R.id.iv_individual_live_right_mute, "field 'iv_individual_live_right_mute'", ImageView.class);
    individualLiveRightMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_individual_live_host_right_name = Utils.findRequiredViewAsType(source, R.id.view_individual_live_host_right_name, "field 'view_individual_live_host_right_name'", TextView.class);
    target.view_individual_live_host_name = Utils.findRequiredViewAsType(source, R.id.view_individual_live_host_name, "field 'view_individual_live_host_name'", TextView.class);
    target.tv_notice_desc = Utils.findRequiredViewAsType(source, R.id.tv_notice_desc, "field 'tv_notice_desc'", TextView.class);
    target.view_notice = Utils.findRequiredViewAsType(source, R.id.view_notice, "field 'view_notice'", ViewGroup.class);
    // tv_topic binds only the click handler: no target field receives it, and its description
    // string names only the method.
    view = Utils.findRequiredView(source, R.id.tv_topic, "method 'click'");
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; calling it a second time throws.
   */
  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared before any other work, which makes
    // every later call fail the null check.
    LiveRoomCenterView target = this.target;
    // A second call stops here with IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the target no longer
    // refers to its child views; a field added to the constructor needs a matching line here.
    target.heatTv = null;
    target.mViewParentMicList = null;
    target.mViewParentMicListIndividual = null;
    target.hotLl = null;
    target.masterMcv = null;
    target.guestMcv = null;
    target.orderInfoLl = null;
    target.musicSmallView = null;
    target.popWindowShowView = null;
    target.disPatchDetailTv = null;
    target.disPatchDetailTimeTv = null;
    target.mViewTopMic = null;
    target.mViewSelfLive = null;
    target.mViewMultiLive = null;
    target.mIvSelfLiveHostHead = null;
    target.tv_host_recommend = null;
    target.tv_host_ts = null;
    target.btn_boolatn = null;
    target.tv_hour_rank = null;
    target.iv_self_live_avatar_voice_waves = null;
    target.iv_self_live_avatar_voice_waves_opponent = null;
    target.view_individual_live_host_face = null;
    target.view_mvp_wheat = null;
    target.view_pk_bottom_show_info = null;
    target.iv_pk_live_opponent_avatar = null;
    target.tv_pk_count_time = null;
    target.view_red_pro = null;
    target.view_blue_pro = null;
    target.tv_pro_red = null;
    target.tv_pro_blue = null;
    target.view_pro = null;
    target.view_pk_right_info = null;
    target.iv_pk_vs = null;
    target.view_individual_live_host_info = null;
    target.view_individual_live_wheat_list = null;
    target.view_individual_live_wheat_list_red = null;
    target.view_individual_live_wheat_list_blue = null;
    target.iv_individual_live_host_pk_result = null;
    target.iv_individual_live_opponent_host_pk_result = null;
    target.iv_join_right_individual = null;
    target.iv_individual_live_right_mute = null;
    target.view_individual_live_host_right_name = null;
    target.view_individual_live_host_name = null;
    target.tv_notice_desc = null;
    target.view_notice = null;

    // Listeners are removed through the saved views, because the target fields are already null at
    // this point; each saved view is then dropped too. If the constructor had thrown partway, no
    // instance would exist to call unbind on, so none of these fields is null here.
    hotTextLlView.setOnClickListener(null);
    hotTextLlView = null;
    orderInfoLlView.setOnClickListener(null);
    orderInfoLlView = null;
    musicLlView.setOnClickListener(null);
    musicLlView = null;
    selfLiveAvatarView.setOnClickListener(null);
    selfLiveAvatarView = null;
    tvHostRecommendView.setOnClickListener(null);
    tvHostRecommendView = null;
    tvHostTsView.setOnClickListener(null);
    tvHostTsView = null;
    btnBoolatnView.setOnClickListener(null);
    btnBoolatnView = null;
    tvHourRankView.setOnClickListener(null);
    tvHourRankView = null;
    pkOpponentAvatarView.setOnClickListener(null);
    pkOpponentAvatarView = null;
    joinRightIndividualView.setOnClickListener(null);
    joinRightIndividualView = null;
    individualLiveRightMuteView.setOnClickListener(null);
    individualLiveRightMuteView = null;
    // Last of the twelve: tv_topic's listener can only be cleared through tvTopicView, since the
    // target never held that view.
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
  }
}

/*
 * Wires the live-room screen's views into a LiveRoomActivity and routes their clicks to it, then
 * undoes that wiring on request. The constructor looks up each view by resource id inside a source
 * view, stores it in the activity's matching field, and for clickable views attaches a debouncing
 * listener that forwards to target.onClick. Every clickable view is also kept in a private field
 * here, so that unbind can detach its listener after the activity's own fields have been nulled.
 * Binding must happen once, after the layout exists; unbind may be called only once afterward.
 */
package com.melnodex.peiwan.ui.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.newgift.newanim.GiftNewContentView;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.ui.live.center.LiveRoomCenterView;
import com.melnodex.peiwan.ui.live.view.JoinRoomAnimView;
import com.melnodex.peiwan.ui.live.view.MsgRecylerView;
import com.melnodex.peiwan.ui.live.view.VoiceRoomLuckGiftView;
import com.melnodex.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.melnodex.peiwan.widget.BogoLiveGameView;

/**
 * Extends the base binding, so the fields that base class binds are set up before these and
 * released after these.
 */
public class LiveRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null and reads null as the sign
   * that bindings were already cleared.
   */
  private LiveRoomActivity target;

  /**
   * Holds the manage view only so unbind can clear its listener; the activity's own field for it
   * is nulled before the listeners are removed.
   */
  private View rlManView;

  /**
   * Same role as rlManView, for the message hint view.
   */
  private View msgHintView;

  private View ivUpWheatBitView;

  private View ivSoundControlView;

  private View dispatchOrderMangerView;

  private View viewRoomPkView;

  private View viewKlBindUserView;

  private View viewIndividualLiveLookRewardView;

  /**
   * From here down, the views are bound only for clicks and have no field in the activity, so
   * these private fields are their only references outside the view tree.
   */
  private View imMusicView;

  private View imEffectView;

  private View imMirView;

  private View imMoreView;

  private View tvSendMsgView;

  private View imViewerMoreView;

  private View imViewerShareView;

  private View imViewerGiftView;

  private View clickMsgView;

  private View clickEmojView;

  /**
   * Searches the window's decor view, which covers the whole window, so the activity's content
   * must already be set; otherwise each required lookup below fails.
   */
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only in that super runs first. Each lookup after it is independent, and the
   * first missing or mistyped view throws and stops the rest.
   */
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused scratch reference: each clickable view is held here just long enough to store it and
    // attach its listener.
    View view;
    // findRequiredViewAsType throws if no view has this id or if the view is not a LinearLayout.
    // The quoted text names the field so the error message points at it.
    target.llBottomHost = Utils.findRequiredViewAsType(source, R.id.ll_bottom_host, "field 'llBottomHost'", LinearLayout.class);
    target.llBottomViewer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_viewer, "field 'llBottomViewer'", RelativeLayout.class);
    target.mGiftItemView = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'mGiftItemView'", GiftNewContentView.class);
    // Bound as a plain View, so no type check applies and any view with this id is accepted.
    target.mViewRoomBg = Utils.findRequiredView(source, R.id.rl_bg_view, "field 'mViewRoomBg'");
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mViewLoading'", RelativeLayout.class);
    target.mIvAnimLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading_anim_iv, "field 'mIvAnimLoading'", ImageView.class);
    target.mIvRoomBg = Utils.findRequiredViewAsType(source, R.id.iv_room_bg, "field 'mIvRoomBg'", ImageView.class);
    target.mViewGiftAnima = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mViewGiftAnima'", VoiceRoomSvgaView.class);
    target.mViewJoinRoomAnim = Utils.findRequiredViewAsType(source, R.id.join_anim, "field 'mViewJoinRoomAnim'", JoinRoomAnimView.class);
    target.mViewUserJoinRoomAnim = Utils.findRequiredViewAsType(source, R.id.view_user_join_room_anim, "field 'mViewUserJoinRoomAnim'", JoinRoomAnimView.class);
    target.mViewHeader = Utils.findRequiredViewAsType(source, R.id.live_header, "field 'mViewHeader'", LiveRoomHeaderView.class);
    target.mViewRoomCenter = Utils.findRequiredViewAsType(source, R.id.view_room_center, "field 'mViewRoomCenter'", LiveRoomCenterView.class);
    target.mTvApplyUpMicNum = Utils.findRequiredViewAsType(source, R.id.manger_num, "field 'mTvApplyUpMicNum'", TextView.class);
    // Clickable views follow one pattern: look up, assign to the activity field, keep a private
    // copy for unbind, then attach the listener. The description names both the field and the
    // method for error reporting.
    view = Utils.findRequiredView(source, R.id.rl_man, "field 'mViewWheatBitManage' and method 'onClick'");
    target.mViewWheatBitManage = view;
    rlManView = view;
    // Every listener forwards to the same target.onClick, so that method must tell views apart,
    // for example by id. The debouncing base class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLiveMsg = Utils.findRequiredViewAsType(source, R.id.view_live_msg_list, "field 'mViewLiveMsg'", MsgRecylerView.class);
    view = Utils.findRequiredView(source, R.id.msg_hint, "field 'mViewMsgHint' and method 'onClick'");
    target.mViewMsgHint = view;
    msgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMsgSize = Utils.findRequiredViewAsType(source, R.id.msg_size, "field 'mTvMsgSize'", TextView.class);
    // Found as a plain View first so the untyped reference can be kept for unbind; the ImageView
    // check is done separately by castView.
    view = Utils.findRequiredView(source, R.id.iv_up_wheat_bit, "field 'mIvUpWheatBit' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.mIvUpWheatBit = Utils.castView(view, R.id.iv_up_wheat_bit, "field 'mIvUpWheatBit'", ImageView.class);
    ivUpWheatBitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain lookup with no click handler.
    target.micMangerTitleTv = Utils.findRequiredViewAsType(source, R.id.mic_manger_title_tv, "field 'micMangerTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound_control, "field 'mIvSoundControl' and method 'onClick'");
    target.mIvSoundControl = Utils.castView(view, R.id.iv_sound_control, "field 'mIvSoundControl'", ImageView.class);
    ivSoundControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewVoiceLiveGame = Utils.findRequiredViewAsType(source, R.id.view_voice_live_game, "field 'mViewVoiceLiveGame'", BogoLiveGameView.class);
    // Same click pattern, but the activity field is typed as RelativeLayout, so a different layout
    // type under this id fails at castView.
    view = Utils.findRequiredView(source, R.id.dispatch_order_manger, "field 'dispatchOrderMangerRl' and method 'onClick'");
    target.dispatchOrderMangerRl = Utils.castView(view, R.id.dispatch_order_manger, "field 'dispatchOrderMangerRl'", RelativeLayout.class);
    dispatchOrderMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dispatchOrderMangerName = Utils.findRequiredViewAsType(source, R.id.dispatch_order_manger_name_tv, "field 'dispatchOrderMangerName'", TextView.class);
    target.dispatchOrderMangerNum = Utils.findRequiredViewAsType(source, R.id.dispatch_order_manger_num, "field 'dispatchOrderMangerNum'", TextView.class);
    target.mTvUnReadMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_un_read_msg_count, "field 'mTvUnReadMsgCount'", TextView.class);
    // Cast only to ViewGroup, so any container type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_room_pk, "field 'mViewRoomPK' and method 'onClick'");
    target.mViewRoomPK = Utils.castView(view, R.id.view_room_pk, "field 'mViewRoomPK'", ViewGroup.class);
    viewRoomPkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnReadInvitePKNum = Utils.findRequiredViewAsType(source, R.id.tv_pk_un_read, "field 'mTvUnReadInvitePKNum'", TextView.class);
    target.mViewLuckGift = Utils.findRequiredViewAsType(source, R.id.view_luck_gift, "field 'mViewLuckGift'", VoiceRoomLuckGiftView.class);
    // Field names with underscores are used exactly as the activity declares them; the description
    // string must match for error messages to point correctly.
    view = Utils.findRequiredView(source, R.id.view_kl_bind_user, "field 'view_kl_bind_user' and method 'onClick'");
    target.view_kl_bind_user = Utils.castView(view, R.id.view_kl_bind_user, "field 'view_kl_bind_user'", ImageView.class);
    viewKlBindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another ViewGroup-typed click target; its child text and image views are bound as plain
    // fields just below.
    view = Utils.findRequiredView(source, R.id.view_individual_live_look_reward, "field 'view_individual_live_look_reward' and method 'onClick'");
    target.view_individual_live_look_reward = Utils.castView(view, R.id.view_individual_live_look_reward, "field 'view_individual_live_look_reward'", ViewGroup.class);
    viewIndividualLiveLookRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_individual_live_look_reward_gift_time = Utils.findRequiredViewAsType(source, R.id.tv_individual_live_look_reward_gift_time, "field 'tv_individual_live_look_reward_gift_time'", TextView.class);
    target.iv_individual_live_look_reward_gift = Utils.findRequiredViewAsType(source, R.id.iv_individual_live_look_reward_gift, "field 'iv_individual_live_look_reward_gift'", ImageView.class);
    target.tv_individual_live_look_reward_gift_count = Utils.findRequiredViewAsType(source, R.id.tv_individual_live_look_reward_gift_count, "field 'tv_individual_live_look_reward_gift_count'", TextView.class);
    // The last plain field binding; every lookup after this one is for click handling only.
    target.iv_active = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'iv_active'", ImageView.class);
    // The description names only the method because this view is stored nowhere in the activity;
    // imMusicView alone keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.im_music, "method 'onClick'");
    imMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_effect, "method 'onClick'");
    imEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mir, "method 'onClick'");
    imMirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_more, "method 'onClick'");
    imMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send-message view is click-only, like the other views that follow.
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onClick'");
    tvSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_viewer_more, "method 'onClick'");
    imViewerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_viewer_share, "method 'onClick'");
    imViewerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_viewer_gift, "method 'onClick'");
    imViewerGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_msg, "method 'onClick'");
    clickMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final required lookup. If any earlier lookup threw, none of the later listeners,
    // including this one, were attached.
    view = Utils.findRequiredView(source, R.id.click_emoj, "method 'onClick'");
    clickEmojView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Release runs in a fixed order: clear the target marker, null the activity's view fields,
   * detach and drop the listeners, then let the base class release its own bindings.
   */
  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the clearing work, so even if that work later throws, another call is
    // still rejected.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, including the click views that
    // also have private copies here.
    target.llBottomHost = null;
    target.llBottomViewer = null;
    target.mGiftItemView = null;
    target.mViewRoomBg = null;
    target.mViewLoading = null;
    target.mIvAnimLoading = null;
    target.mIvRoomBg = null;
    target.mViewGiftAnima = null;
    target.mViewJoinRoomAnim = null;
    target.mViewUserJoinRoomAnim = null;
    target.mViewHeader = null;
    target.mViewRoomCenter = null;
    target.mTvApplyUpMicNum = null;
    target.mViewWheatBitManage = null;
    target.mViewLiveMsg = null;
    target.mViewMsgHint = null;
    target.mTvMsgSize = null;
    target.mIvUpWheatBit = null;
    target.micMangerTitleTv = null;
    target.mIvSoundControl = null;
    target.mViewVoiceLiveGame = null;
    target.dispatchOrderMangerRl = null;
    target.dispatchOrderMangerName = null;
    target.dispatchOrderMangerNum = null;
    target.mTvUnReadMsgCount = null;
    target.mViewRoomPK = null;
    target.mTvUnReadInvitePKNum = null;
    target.mViewLuckGift = null;
    target.view_kl_bind_user = null;
    target.view_individual_live_look_reward = null;
    target.tv_individual_live_look_reward_gift_time = null;
    target.iv_individual_live_look_reward_gift = null;
    target.tv_individual_live_look_reward_gift_count = null;
    target.iv_active = null;

    // Each listener captured the target activity, so removing it breaks the link from the view
    // back to the activity. The private copy is then dropped.
    rlManView.setOnClickListener(null);
    rlManView = null;
    msgHintView.setOnClickListener(null);
    msgHintView = null;
    ivUpWheatBitView.setOnClickListener(null);
    ivUpWheatBitView = null;
    ivSoundControlView.setOnClickListener(null);
    ivSoundControlView = null;
    dispatchOrderMangerView.setOnClickListener(null);
    dispatchOrderMangerView = null;
    viewRoomPkView.setOnClickListener(null);
    viewRoomPkView = null;
    viewKlBindUserView.setOnClickListener(null);
    viewKlBindUserView = null;
    viewIndividualLiveLookRewardView.setOnClickListener(null);
    viewIndividualLiveLookRewardView = null;
    // Click-only views have no activity field to null, so clearing their listener and this
    // reference is all their release needs.
    imMusicView.setOnClickListener(null);
    imMusicView = null;
    imEffectView.setOnClickListener(null);
    imEffectView = null;
    imMirView.setOnClickListener(null);
    imMirView = null;
    imMoreView.setOnClickListener(null);
    imMoreView = null;
    tvSendMsgView.setOnClickListener(null);
    tvSendMsgView = null;
    imViewerMoreView.setOnClickListener(null);
    imViewerMoreView = null;
    imViewerShareView.setOnClickListener(null);
    imViewerShareView = null;
    imViewerGiftView.setOnClickListener(null);
    imViewerGiftView = null;
    clickMsgView.setOnClickListener(null);
    clickMsgView = null;
    clickEmojView.setOnClickListener(null);
    clickEmojView = null;

    // Called last, so the base class releases its bindings only after everything this class added
    // is gone.
    super.unbind();
  }
}

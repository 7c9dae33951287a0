/*
 * Looks up the chat activity's views by resource id, stores sixteen of them in the activity's
 * fields, and routes clicks on six views to the activity's single onClick(View). The constructor
 * does every lookup at once, so each listed id must exist in the layout with a matching view type,
 * or binding fails before the activity can use any field. The six clicked views are also kept in
 * private fields so that unbind() can detach their listeners later. unbind() may run only once; it
 * nulls the activity's view fields, drops the listeners and then lets the base binding clear its
 * own state.
 */
package com.melnodex.peiwan.ui.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.chat.ChatView;
import com.melnodex.peiwan.widget.UserDefaultInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnFollowUserChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind(); a null value marks the binding as already cleared.
   */
  private UnFollowUserChatActivity target;

  /**
   * This field and the five View fields below keep only the views that got click listeners, so
   * unbind() can remove each listener without another lookup.
   */
  private View view7f090a3b;

  private View view7f090469;

  private View view7f090b54;

  private View view7f0901cc;

  private View view7f0900ae;

  private View view7f0901ce;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public UnFollowUserChatActivity_ViewBinding(UnFollowUserChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnFollowUserChatActivity_ViewBinding(final UnFollowUserChatActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares, before this class
    // touches its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description in its message if the id is
    // missing or the view has another type, so a layout change that removes or retypes a view
    // fails here, at bind time.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.user_default_view = Utils.findRequiredViewAsType(source, R.id.user_default_view, "field 'user_default_view'", UserDefaultInfoView.class);
    target.user_avater = Utils.findRequiredViewAsType(source, R.id.user_avater, "field 'user_avater'", CircleImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also kept
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.top_user_info_ll, "field 'userInfoRl' and method 'onClick'");
    target.userInfoRl = Utils.castView(view, R.id.top_user_info_ll, "field 'userInfoRl'", RelativeLayout.class);
    view7f090a3b = view;
    // All six listeners forward to one onClick(View), so the activity must tell the sources apart
    // by the clicked view; the debouncing base class drops a click that arrives right after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chat_view = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chat_view'", ChatView.class);
    view = Utils.findRequiredView(source, R.id.is_attributr_tv, "field 'attributeTv' and method 'onClick'");
    target.attributeTv = Utils.castView(view, R.id.is_attributr_tv, "field 'attributeTv'", TextView.class);
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avater_top, "field 'topUserAvatar'", CircleImageView.class);
    target.topUserNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname_top, "field 'topUserNickname'", TextView.class);
    target.topUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign_top, "field 'topUserSign'", TextView.class);
    target.topUserLocation = Utils.findRequiredViewAsType(source, R.id.user_location_top, "field 'topUserLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_best_friend_rl, "field 'bestFriendRl' and method 'onClick'");
    target.bestFriendRl = Utils.castView(view, R.id.user_best_friend_rl, "field 'bestFriendRl'", RelativeLayout.class);
    view7f090b54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bestFriendTv = Utils.findRequiredViewAsType(source, R.id.user_best_friend_tv, "field 'bestFriendTv'", TextView.class);
    target.chatWithBacRl = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'chatWithBacRl'", RelativeLayout.class);
    target.userSexAgeView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'userSexAgeView'", UserInfoLabelView.class);
    // The close, attention and close_user_info views get only a listener and no activity field, so
    // after binding they are reachable only through the stored View fields.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'onClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_user_info, "method 'onClick'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnFollowUserChatActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any later read of
    // them in the activity sees null.
    target.tvUserName = null;
    target.user_default_view = null;
    target.user_avater = null;
    target.content = null;
    target.bg = null;
    target.userInfoRl = null;
    target.chat_view = null;
    target.attributeTv = null;
    target.topUserAvatar = null;
    target.topUserNickname = null;
    target.topUserSign = null;
    target.topUserLocation = null;
    target.bestFriendRl = null;
    target.bestFriendTv = null;
    target.chatWithBacRl = null;
    target.userSexAgeView = null;

    // Each anonymous listener captures target, so listeners are removed to keep the views from
    // holding on to the activity.
    view7f090a3b.setOnClickListener(null);
    view7f090a3b = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090b54.setOnClickListener(null);
    view7f090b54 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Looks up the user home page activity's views by resource id, stores thirty-six of them in the
 * activity's fields and routes clicks on eight of them to the activity's single onClick(View). The
 * work runs in a fixed order both ways: the constructor binds the base activity first, then the
 * fields one by one, attaching each listener as soon as its view is found. unbind() nulls those
 * fields, detaches the eight listeners through references it kept, and only then clears the base.
 * Every id is required, so the layout must contain all of them with matching view types, and
 * unbind() may be called only once.
 */
package com.melnodex.peiwan.ui.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.weight.FramAvatarView;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.audiorecord.view.CommonSoundItemView;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.widget.NoScrollViewPager;
import com.melnodex.peiwan.widget.UserFollowView;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;

import pl.droidsonroids.gif.GifImageView;

public class UserHomePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); unbind() uses the null to reject a second call.
   */
  private UserHomePagerActivity target;

  /**
   * These eight View fields keep exactly the views that received a click listener; unbind()
   * detaches listeners through them rather than through the activity's fields.
   */
  private View view7f09033c;

  private View view7f090330;

  private View view7f090331;

  private View view7f0905bf;

  private View view7f090592;

  private View view7f0905d9;

  private View view7f0903ea;

  private View view7f090be9;

  public UserHomePagerActivity_ViewBinding(UserHomePagerActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomePagerActivity_ViewBinding(final UserHomePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // headImgIv and view_guard_avatar both take FramAvatarView; the class argument makes the
    // lookup throw if the layout holds a view of another class, and the quoted field name appears
    // in the message.
    target.headImgIv = Utils.findRequiredViewAsType(source, R.id.home_page_user_head_img_iv, "field 'headImgIv'", FramAvatarView.class);
    target.officialIv = Utils.findRequiredViewAsType(source, R.id.home_page_user_official_iv, "field 'officialIv'", ImageView.class);
    target.topBarRl = Utils.findRequiredViewAsType(source, R.id.home_page_title_bar_rl, "field 'topBarRl'", Toolbar.class);
    target.nubleIv = Utils.findRequiredViewAsType(source, R.id.user_nuble_iv, "field 'nubleIv'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_page_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.home_page_title_name, "field 'titleName'", TextView.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", XBanner.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llNameInfo = Utils.findRequiredViewAsType(source, R.id.ll_name_info, "field 'llNameInfo'", RelativeLayout.class);
    // follow_view is fetched as a plain View, then cast into the field and also kept in its own
    // View field for unbinding, so both references point to one instance.
    view = Utils.findRequiredView(source, R.id.follow_view, "field 'followView' and method 'onClick'");
    target.followView = Utils.castView(view, R.id.follow_view, "field 'followView'", UserFollowView.class);
    view7f09033c = view;
    // Every listener here calls the same target.onClick(View), so the activity must branch on the
    // clicked view to tell the eight sources apart. Butter Knife's debounce is shared across its
    // listeners, so a second tap on any bound view in the same instant is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.customTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'customTabLayout'", CustomTabLayout.class);
    // Order matters for failure: the first missing required id aborts the constructor, so later
    // fields stay unset, later listeners are never attached and no binding object exists to
    // unbind.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.float_back, "field 'backIv'", ImageView.class);
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_meun, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.float_meun, "field 'menuIv'", ImageView.class);
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userMedalIv = Utils.findRequiredViewAsType(source, R.id.user_medal_iv, "field 'userMedalIv'", ImageView.class);
    // Four UserInfoLabelView fields are bound from here on; each id must map to that type or the
    // lookup throws.
    target.userSexAgeView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'userSexAgeView'", UserInfoLabelView.class);
    target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
    target.mViewUserWealthLevel = Utils.findRequiredViewAsType(source, R.id.view_user_wealth_level, "field 'mViewUserWealthLevel'", UserInfoLabelView.class);
    target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_with_ll, "field 'playWithLl' and method 'onClick'");
    target.playWithLl = Utils.castView(view, R.id.ll_play_with_ll, "field 'playWithLl'", LinearLayout.class);
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_with_ll, "field 'chatWithLl' and method 'onClick'");
    target.chatWithLl = Utils.castView(view, R.id.ll_chat_with_ll, "field 'chatWithLl'", LinearLayout.class);
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_with_ll, "field 'shareWithLl' and method 'onClick'");
    target.shareWithLl = Utils.castView(view, R.id.ll_share_with_ll, "field 'shareWithLl'", LinearLayout.class);
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sound item view gets its click through the shared onClick(View) too, just like the
    // layout containers bound above.
    view = Utils.findRequiredView(source, R.id.home_page_head_voice_csv, "field 'headVoiceCsv' and method 'onClick'");
    target.headVoiceCsv = Utils.castView(view, R.id.home_page_head_voice_csv, "field 'headVoiceCsv'", CommonSoundItemView.class);
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onLineStateTv = Utils.findRequiredViewAsType(source, R.id.user_online_state, "field 'onLineStateTv'", TextView.class);
    target.officialCertificationTv = Utils.findRequiredViewAsType(source, R.id.official_certification_tv, "field 'officialCertificationTv'", TextView.class);
    target.mTvPetRoom = Utils.findRequiredViewAsType(source, R.id.tv_pet_room, "field 'mTvPetRoom'", RelativeLayout.class);
    target.mViewSvga = Utils.findRequiredViewAsType(source, R.id.view_svga, "field 'mViewSvga'", SVGAImageView.class);
    target.petRoomDanceIcon = Utils.findRequiredViewAsType(source, R.id.pet_room_dancer_icon, "field 'petRoomDanceIcon'", GifImageView.class);
    // view_guild and view_family are bound as ViewGroup, the loosest type used here, so the layout
    // may use any container class for them.
    target.view_guild = Utils.findRequiredViewAsType(source, R.id.view_guild, "field 'view_guild'", ViewGroup.class);
    target.view_family = Utils.findRequiredViewAsType(source, R.id.view_family, "field 'view_family'", ViewGroup.class);
    target.tv_guild_name = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'tv_guild_name'", TextView.class);
    target.tv_family_name = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tv_family_name'", TextView.class);
    target.iv_guild_icon = Utils.findRequiredViewAsType(source, R.id.iv_guild_icon, "field 'iv_guild_icon'", ImageView.class);
    target.iv_family_icon = Utils.findRequiredViewAsType(source, R.id.iv_family_icon, "field 'iv_family_icon'", ImageView.class);
    // The last clicked view; its listener is attached only after every other lookup has succeeded,
    // so an earlier failure leaves it without one.
    view = Utils.findRequiredView(source, R.id.view_guard_avatar, "field 'view_guard_avatar' and method 'onClick'");
    target.view_guard_avatar = Utils.castView(view, R.id.view_guard_avatar, "field 'view_guard_avatar'", FramAvatarView.class);
    view7f090be9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomePagerActivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-six view fields so the activity no longer refers to the views after
    // unbinding.
    target.headImgIv = null;
    target.officialIv = null;
    target.topBarRl = null;
    target.nubleIv = null;
    target.appBarLayout = null;
    target.titleName = null;
    target.noScrollViewPager = null;
    target.homePageWallpaper = null;
    target.tvUserName = null;
    target.llNameInfo = null;
    target.followView = null;
    target.tv_location = null;
    target.customTabLayout = null;
    target.backIv = null;
    target.menuIv = null;
    target.userMedalIv = null;
    target.userSexAgeView = null;
    target.accompanyLevelView = null;
    target.mViewUserWealthLevel = null;
    target.userLevelView = null;
    target.playWithLl = null;
    target.chatWithLl = null;
    target.shareWithLl = null;
    target.headVoiceCsv = null;
    target.onLineStateTv = null;
    target.officialCertificationTv = null;
    target.mTvPetRoom = null;
    target.mViewSvga = null;
    target.petRoomDanceIcon = null;
    target.view_guild = null;
    target.view_family = null;
    target.tv_guild_name = null;
    target.tv_family_name = null;
    target.iv_guild_icon = null;
    target.iv_family_icon = null;
    target.view_guard_avatar = null;

    // Each listener holds target through its closure, so it is removed first and the stored View
    // reference is dropped after it.
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f090be9.setOnClickListener(null);
    view7f090be9 = null;

    // Base bindings are cleared after this class's own, the reverse of construction, where the
    // base was bound first.
    super.unbind();
  }
}

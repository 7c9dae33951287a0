/*
 * Butter Knife binding for MainMineFragment: the header, counts, level badges, noble panels,
 * shortcut rows and menu list, and the header and shortcut views whose taps go to onClick.
 */
package com.melnodex.peiwan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.weight.FramAvatarView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder directly with no base binding, so this class alone looks up and releases
 * each of the fragment's bound views.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its being null is how a second unbind is detected.
     */
    private MainMineFragment target;

    /**
     * Each of these fields keeps a view that got a click listener, so unbind can detach it; they
     * are not given to the fragment.
     */
    private View view_click_mine;
    private View view_ming_name;
    private View view_click_fans;
    private View view_click_follow;
    private View view_click_look_history;
    private View view_mine_nuble_open_rl;
    private View view_mine_nuble_un_open_rl;
    /**
     * Holds the dress-up row.
     */
    private View view_mine_my_dress_ll;
    /**
     * Holds the same view that is also bound as the fragment's avatarFramView field.
     */
    private View view_avatar_fram_view;
    private View view_mine_wallet_market_ll;
    private View view_mine_task_ll;
    /**
     * Holds the level row, which is tapped but not bound as a field.
     */
    private View view_mine_level_ll;

    /**
     * Runs once per fragment view; source is the fragment's root, and every id below must exist in
     * it.
     */
    public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
        this.target = target;

        View view;

        // Each required lookup throws, naming the field, when the id is missing or the view is of
        // another type, so a layout change fails here at bind time.
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", View.class);
        // The id ming_id is bound to tv_user_id, so the field name and the id differ.
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.ming_id, "field 'tv_user_id'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.ming_icon, "field 'icon'", CircleImageView.class);
        // The id's spelling acatar_fram_iv is the layout's own and must match it exactly.
        target.avatarFramIv = Utils.findRequiredViewAsType(source, R.id.acatar_fram_iv, "field 'avatarFramIv'", ImageView.class);
        // ming_name is bound both as this field and, further down, as a tap target; both refer to
        // the same view.
        target.ming_name = Utils.findRequiredViewAsType(source, R.id.ming_name, "field 'ming_name'", TextView.class);
        // avatar_fram_view is likewise a field and a tap target.
        target.avatarFramView = Utils.findRequiredViewAsType(source, R.id.avatar_fram_view, "field 'avatarFramView'", FramAvatarView.class);
        // mine_task_ll is also both a field and a tap target.
        target.mine_task_ll = Utils.findRequiredViewAsType(source, R.id.mine_task_ll, "field 'mine_task_ll'", LinearLayout.class);
        // The user level and the accompany level are two separate label views.
        target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
        target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
        target.count_follow = Utils.findRequiredViewAsType(source, R.id.count_follow, "field 'count_follow'", TextView.class);
        target.count_fans = Utils.findRequiredViewAsType(source, R.id.count_fans, "field 'count_fans'", TextView.class);
        // The visitor count sits in count_look_history, while taps go to click_look_history, a
        // different view.
        target.visitorCountTv = Utils.findRequiredViewAsType(source, R.id.count_look_history, "field 'visitorCountTv'", TextView.class);
        target.nubleIv = Utils.findRequiredViewAsType(source, R.id.user_nuble_iv, "field 'nubleIv'", ImageView.class);
        // The open and not-open noble panels are both bound; both also get click listeners below.
        target.mineNubleOpenRl = Utils.findRequiredViewAsType(source, R.id.mine_nuble_open_rl, "field 'mineNubleOpenRl'", RelativeLayout.class);
        target.mineNubleUnOpenRl = Utils.findRequiredViewAsType(source, R.id.mine_nuble_un_open_rl, "field 'mineNubleUnOpenRl'", RelativeLayout.class);
        // The self_nuble views fill the panel shown for an opened noble status: icon, name, price
        // and open button.
        target.mineNubleIv = Utils.findRequiredViewAsType(source, R.id.self_nuble_iv, "field 'mineNubleIv'", ImageView.class);
        target.mineNubleNameTv = Utils.findRequiredViewAsType(source, R.id.self_nuble_name_tv, "field 'mineNubleNameTv'", TextView.class);
        target.mineNublePriceTv = Utils.findRequiredViewAsType(source, R.id.self_nuble_price_tv, "field 'mineNublePriceTv'", TextView.class);
        // The id self_nuble_open_tv is bound to mineNubleUpdateTv, so field and id names differ.
        target.mineNubleUpdateTv = Utils.findRequiredViewAsType(source, R.id.self_nuble_open_tv, "field 'mineNubleUpdateTv'", TextView.class);
        // The menu list gets no click listener here.
        target.mineMenuRv = Utils.findRequiredViewAsType(source, R.id.mine_menu_rv, "field 'mineMenuRv'", RecyclerView.class);
        // click_mine is the header area; every tap target below calls the same onClick, so the
        // fragment must branch on the view id.
        view = Utils.findRequiredView(source, R.id.click_mine, "method 'onClick'");
        view_click_mine = view;
        // Debouncing drops taps that follow one another too fast, so a quick double tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same view as the ming_name field bound above.
        view = Utils.findRequiredView(source, R.id.ming_name, "method 'onClick'");
        view_ming_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fans and follow counts have separate tap areas, click_fans and click_follow, apart
        // from their count texts.
        view = Utils.findRequiredView(source, R.id.click_fans, "method 'onClick'");
        view_click_fans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the follow area.
        view = Utils.findRequiredView(source, R.id.click_follow, "method 'onClick'");
        view_click_follow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the visitor history area.
        view = Utils.findRequiredView(source, R.id.click_look_history, "method 'onClick'");
        view_click_look_history = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both noble panels route to onClick; the fragment tells them apart by id.
        view = Utils.findRequiredView(source, R.id.mine_nuble_open_rl, "method 'onClick'");
        view_mine_nuble_open_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The panel shown when noble status is not opened.
        view = Utils.findRequiredView(source, R.id.mine_nuble_un_open_rl, "method 'onClick'");
        view_mine_nuble_un_open_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Dress-up row; only its click is bound.
        view = Utils.findRequiredView(source, R.id.mine_my_dress_ll, "method 'onClick'");
        view_mine_my_dress_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same view as the avatarFramView field.
        view = Utils.findRequiredView(source, R.id.avatar_fram_view, "method 'onClick'");
        view_avatar_fram_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Wallet and market row; only its click is bound.
        view = Utils.findRequiredView(source, R.id.mine_wallet_market_ll, "method 'onClick'");
        view_mine_wallet_market_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same view as the mine_task_ll field.
        view = Utils.findRequiredView(source, R.id.mine_task_ll, "method 'onClick'");
        view_mine_task_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Level row; only its click is bound.
        view = Utils.findRequiredView(source, R.id.mine_level_ll, "method 'onClick'");
        view_mine_level_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called once, when the fragment's view goes away; it releases every field and
     * listener set in the constructor.
     */
    @Override
    public void unbind() {
        MainMineFragment target = this.target;
        // Calling unbind twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a failure part way still marks the binding as used.
        this.target = null;

        // Nulls every view field so the fragment keeps no views after its layout is torn down.
        target.bg = null;
        target.tv_user_id = null;
        target.icon = null;
        target.avatarFramIv = null;
        target.ming_name = null;
        target.avatarFramView = null;
        target.mine_task_ll = null;
        target.userLevelView = null;
        target.accompanyLevelView = null;
        target.count_follow = null;
        target.count_fans = null;
        target.visitorCountTv = null;
        target.nubleIv = null;
        target.mineNubleOpenRl = null;
        target.mineNubleUnOpenRl = null;
        target.mineNubleIv = null;
        target.mineNubleNameTv = null;
        target.mineNublePriceTv = null;
        target.mineNubleUpdateTv = null;
        target.mineMenuRv = null;

        // Listeners are removed through the held references before these are dropped, so no view
        // keeps calling into the fragment afterwards.
        view_click_mine.setOnClickListener(null);
        view_click_mine = null;
        view_ming_name.setOnClickListener(null);
        view_ming_name = null;
        view_click_fans.setOnClickListener(null);
        view_click_fans = null;
        view_click_follow.setOnClickListener(null);
        view_click_follow = null;
        view_click_look_history.setOnClickListener(null);
        view_click_look_history = null;
        view_mine_nuble_open_rl.setOnClickListener(null);
        view_mine_nuble_open_rl = null;
        view_mine_nuble_un_open_rl.setOnClickListener(null);
        view_mine_nuble_un_open_rl = null;
        view_mine_my_dress_ll.setOnClickListener(null);
        view_mine_my_dress_ll = null;
        view_avatar_fram_view.setOnClickListener(null);
        view_avatar_fram_view = null;
        view_mine_wallet_market_ll.setOnClickListener(null);
        view_mine_wallet_market_ll = null;
        view_mine_task_ll.setOnClickListener(null);
        view_mine_task_ll = null;
        view_mine_level_ll.setOnClickListener(null);
        // With no base binding there is no super.unbind to call.
        view_mine_level_ll = null;
    }
}

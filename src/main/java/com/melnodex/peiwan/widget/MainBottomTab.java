/*
 * The main screen's bottom bar: five tabs tied to the page pager (a tap shows that page, a page
 * change selects its tab). While registered it follows the user's unread IM total, shows it on
 * the messages tab and tells the screens (RefreshMsgNumEvent) that it changed.
 */
package com.melnodex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.event.RefreshMsgNumEvent;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab i stands for pager page i, so the order of TAB_IDS must match the pager's page order. Index
 * 3 is the messages tab, which holds the unread badge.
 */
public class MainBottomTab extends LinearLayout {
    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_community, R.id.tab_hall, R.id.tab_msg, R.id.tab_mine};
    private final TextView unread;
    private ViewPager viewPager;

    /**
     * The IM SDK calls this on every change to the total. Besides updating the badge, it posts the
     * event so other screens can refresh their counts.
     */
    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            showUnread(totalUnreadCount);
            EventBus.getDefault().post(new RefreshMsgNumEvent());
        }
    };

    public MainBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_tab, this);
        unread = findViewById(R.id.tv_unread);
    }

    /**
     * Until this runs, the tabs have no click listeners and nothing follows the pager.
     */
    public void setUp(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The lambda needs a final copy of the loop index for each tab.
            int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> viewPager.setCurrentItem(position, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected fires only when the page changes, so the page that is already current is
        // highlighted here.
        select(viewPager.getCurrentItem());
    }

    /**
     * Without setUp only the highlight changes. The direct select also covers a position that is
     * already current, for which the pager reports no change.
     */
    public void setCurrentItem(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        select(position);
    }

    private void select(int position) {
        // For a position from 0 to 4, exactly one tab is selected; any other value leaves none
        // selected.
        for (int i = 0; i < TAB_IDS.length; i++) findViewById(TAB_IDS[i]).setSelected(i == position);
    }

    /**
     * The listener reports only changes, so the current total is fetched once to fill the badge.
     * Pair each call with unRegister so the listener does not outlive the view.
     */
    public void register() {
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                showUnread(total);
            }

            @Override
            public void onError(int code, String desc) {
                // the badge keeps what it shows
            }
        });
    }

    public void unRegister() {
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener);
    }

    /**
     * With 0 the badge hides, though its text is still set. 5 shows "5", and 150 shows "99+".
     */
    private void showUnread(long total) {
        unread.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        unread.setText(total > 99 ? "99+" : String.valueOf(total));
    }
}

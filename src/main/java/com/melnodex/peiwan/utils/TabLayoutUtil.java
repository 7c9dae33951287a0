/*
 * Rebuilds the tabs of a TabLayout or CustomTabLayout as inflated custom views and restyles them
 * whenever the selection changes; it also has small helpers for a loading dialog, fade animations
 * and loading a remote background. Every tab method runs in the same order: collect the titles,
 * call removeAllTabs, register a selection listener, set the built-in indicator height to 0, then
 * inflate one view per title and add it. The titles come from the tabs already on the layout, from
 * fixed string resources, or from a list the caller passes in. The build loop gives index 0 the
 * selected look and every other tab the unselected look, and from then on the listener restyles
 * the views. The listeners look up children by R.id.title, R.id.line, R.id.title_drawable or
 * R.id.music_title_ida, so each inflated layout must contain the ids that its method uses.
 */
package com.melnodex.peiwan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.CommonConfig;
import com.ixnenor.common.bold.TextBoldUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no state of its own; everything it changes lives on the tab
 * layouts and views passed in, so callers must invoke it on the UI thread, as with any view
 * change.
 */
public class TabLayoutUtil {
    /**
     * These sizes are used as sp, either through TypedValue.COMPLEX_UNIT_SP or through the
     * one-argument setTextSize, which also takes sp.
     */
    private static final float SIZE_TAB_BIG_SELECT = 18; //TAB选中拉大
    private static final float SIZE_TAB_SELECT = 16; //TAB选中
    private static final float SIZE_TAB_UNSELECT = 14; //TAB未选中

    /**
     * Turns the tabs already declared on the layout into live_home_tab custom views and keeps
     * their text and order. A selected tab gets #333333 text at 24sp with R.id.line shown. An
     * unselected tab gets #999999 at 17sp with the line gone. Fake bold is switched on in both
     * listener branches and in the loop, so every tab stays bold whatever its state.
     */
    public static void mainTab(TabLayout tabLayout) {
        // The titles must be copied before removeAllTabs runs: after it, getTabCount is 0 and
        // nothing would be left to rebuild. For example, three XML tabs give a list of three
        // strings, and the loop below later recreates three custom tabs in the same order.
        ArrayList<String> title = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // If a declared tab has no text, getText() returns null and this line throws; the
            // exception leaves mainTab without any try around it.
            title.add(tabLayout.getTabAt(i).getText().toString());
        }
        // Removes the original tabs so that only the custom-view tabs built below remain.
        tabLayout.removeAllTabs();
        // Each call adds one more listener and removes none, so if this method runs twice on the
        // same layout, both listeners restyle every selection change.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception is swallowed, for example a tab with no custom view or a layout
                // that lacks R.id.line or R.id.title. That tab then keeps its previous look, and
                // the selection itself still goes through.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Mirrors onTabSelected: the same lookups, but the line is hidden and the
                // unselected color and size are applied.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#999999"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                } catch (Exception e) {

                }
            }


            // Reselecting the current tab changes nothing; only a change from one tab to another
            // restyles views.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A height of 0 hides the layout's own sliding indicator, so the R.id.line view inside
        // each custom view serves as the only marker.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            // Because the view is inflated with a null parent, the root's layout_* attributes are
            // not applied; the tab decides how the view is measured.
            View view = inflater.inflate(R.layout.live_home_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            // Index 0 starts with the line shown and 24sp text, and every later index starts at
            // 17sp with no line, which matches what the listeners set. Text color is not set here,
            // so the tabs start with live_home_tab's color until the first selection change.
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 24f : 17f);
            TextPaint tp = titleTextView.getPaint();
            tp.setFakeBoldText(true);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Follows the same flow as mainTab, but with main_tab views and no bold. The text stays at
     * SIZE_TAB_SELECT (16sp) in both states, so a selection change only swaps the color between
     * #333333 and #999999 and toggles R.id.line.
     */
    public static void userRankTab(TabLayout tabLayout) {
        ArrayList<String> title = new ArrayList<>();
        // Reads the declared tab texts first, for the same reason as in mainTab: removeAllTabs
        // would otherwise leave nothing to copy.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            title.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swallows lookup failures so that a tab without the expected views is simply left
                // as it is.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#999999"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator, so R.id.line is the only selection marker.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.main_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            // Only index 0 starts with its line visible.
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_TAB_SELECT);
            // Every tab, the first one included, starts grey. Until the first selection event
            // recolors a tab, only the line marks index 0.
            titleTextView.setTextColor(Color.parseColor("#999999"));// 设置未选中颜色
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }


    /**
     * Always builds exactly two main_tab tabs, from the room and user string resources. Any tabs
     * declared in XML are removed without being read. A selected tab gets #323232 at 16sp with its
     * line shown; an unselected tab gets #646464 at 14sp without the line.
     */
    public static void searchTab(TabLayout tabLayout) {
        final ArrayList<String> title = new ArrayList<>();
        // The strings come from CommonConfig.getContext() rather than from the tab layout's
        // context, so they resolve against that context's resources. The list order fixes the
        // positions: room is 0 and user is 1.
        title.add(CommonConfig.getContext().getResources().getString(R.string.room));
        title.add(CommonConfig.getContext().getResources().getString(R.string.user));
        // Clears whatever tabs the layout had before the fixed pair is added.
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#323232")); // 设置选中后字体颜色
                    // The one-argument setTextSize takes sp, so this gives the same 16sp that the
                    // loop sets through COMPLEX_UNIT_SP.
                    textView.setTextSize(SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#646464"));// 设置未选中颜色
                    // Also sp, through the same default, which gives 14sp.
                    textView.setTextSize(SIZE_TAB_UNSELECT);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator in favor of each view's R.id.line.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.main_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // Index 0 starts at 16sp and the rest at 14sp. With the two titles here, room starts
            // at 16 and user at 14. Colors are not set, so both start with main_tab's color until
            // a selection event.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? SIZE_TAB_SELECT : SIZE_TAB_UNSELECT);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Uses the same main_tab styling as searchTab, with three fixed tabs in this order: friend,
     * attribute, fans. Callers that map positions to pages have to follow the same order.
     */
    public static void contactTab(TabLayout tabLayout) {
        final ArrayList<String> title = new ArrayList<>();
        // Each title is resolved through CommonConfig's context when the method is called, not
        // when a tab is shown.
        title.add(CommonConfig.getContext().getResources().getString(R.string.tab_friend));
        title.add(CommonConfig.getContext().getResources().getString(R.string.tab_attribute));
        title.add(CommonConfig.getContext().getResources().getString(R.string.tab_fans));

        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Shows the selected tab's line. Any failed lookup ends the block quietly.
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#323232")); // 设置选中后字体颜色
                    textView.setTextSize(SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#646464"));// 设置未选中颜色
                    textView.setTextSize(SIZE_TAB_UNSELECT);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator so that only R.id.line marks the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.main_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // The first tab starts at 16sp and the other two at 14sp, which matches the listener
            // sizes.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? SIZE_TAB_SELECT : SIZE_TAB_UNSELECT);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds three music_tab tabs: two titles from string resources and a literal third title. The
     * size stays 13sp in both states, and only the color switches between #333333 and #999999. No
     * line or marker view is toggled.
     */
    public static void musicTab(TabLayout tabLayout) {
        final ArrayList<String> title = new ArrayList<>();
        title.add(CommonConfig.getContext().getResources().getString(R.string.music_list));
        title.add(CommonConfig.getContext().getResources().getString(R.string.music_depositary));
        // This title is a fixed literal, so it does not change with the string resources the other
        // two use.
        title.add("本地音乐");
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The text lookup comes first, so a missing title view ends the block before any
                // color is set.
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView ida = tab.getCustomView().findViewById(R.id.music_title_ida);
                    textView.setTextColor(Color.parseColor("#999999"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; in this style, text color alone shows the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.music_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            ImageView ida = view.findViewById(R.id.music_title_ida);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            // The first tab starts dark and the others grey, the same colors the listener uses.
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#333333" : "#999999"));
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Reuses the tab titles declared in XML and rebuilds them as liveroom_rank_tab views. A
     * selected tab gets #333333 text at 16sp with fake bold and with R.id.music_title_ida shown.
     * An unselected tab gets #666666 at 14sp, with bold off and the image gone.
     */
    public static void whiteTab(TabLayout tabLayout) {
        ArrayList<String> title = new ArrayList<>();
        // Copies the declared titles before removeAllTabs clears them.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            title.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                    ImageView ida = tab.getCustomView().findViewById(R.id.music_title_ida);
                    // If the layout lacks music_title_ida, ida is null and this call throws. By
                    // then the text color, size and bold above have already been applied, so only
                    // the image step is skipped.
                    ida.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#666666"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    TextPaint tp = textView.getPaint();
                    // Bold has to be switched off explicitly, because the paint keeps fake bold
                    // from the last time the tab was selected.
                    tp.setFakeBoldText(false);
                    ImageView ida = tab.getCustomView().findViewById(R.id.music_title_ida);
                    ida.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; the music_title_ida image acts as the marker.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.liveroom_rank_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            // The loop sets no color, so the text shows liveroom_rank_tab's color until the first
            // selection change.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 16 : 14);
            titleTextView.setText(title.get(i));
            TextPaint tp = titleTextView.getPaint();
            // Bold and the image both depend on i == 0, so the first tab has the selected look
            // from the start.
            tp.setFakeBoldText(i == 0);
            ImageView ida = view.findViewById(R.id.music_title_ida);
            ida.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Follows the same flow for CustomTabLayout with h_line_tab views. A selected tab gets #323232
     * text at 16sp in bold; an unselected tab gets #646464 at 14sp, not bold. There is no line or
     * image to toggle, so only the text shows the selection.
     */
    public static void hLineTab(CustomTabLayout tabLayout) {
        ArrayList<String> title = new ArrayList<>();
        // Collects the declared tab texts before they are removed. A tab with null text throws
        // here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            title.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#323232")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#646464"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(false);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator, since no custom marker view exists in this style.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.h_line_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            // At build time only the size differs between tabs; color and bold come from
            // h_line_tab until the first selection event.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 16 : 14);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds dynamic_page_tab chips from the caller's titles. A selection change swaps the text
     * background between self_fifty_dynamic_select_bac and self_fifty_dynamic_unselect_bac and
     * keeps the size at 15sp. An empty list leaves the layout with no tabs; a null list throws at
     * title.size().
     */
    public static void dynamicStyle(CustomTabLayout tabLayout, List<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    // The second setTextColor below replaces this one, so a selected tab ends up
                    // with #874BF8 text.
                    textView.setTextColor(Color.parseColor("#000000")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setBackgroundResource(R.drawable.self_fifty_dynamic_select_bac);
                    textView.setTextColor(Color.parseColor("#874BF8"));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    // The same applies here: the later call wins, so an unselected tab ends up
                    // with #938E98.
                    textView.setTextColor(Color.parseColor("#FF333333"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setBackgroundResource(R.drawable.self_fifty_dynamic_unselect_bac);
                    textView.setTextColor(Color.parseColor("#938E98"));
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; the chip background marks the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.dynamic_page_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleTextView.setText(title.get(i));
            // The first chip gets the selected background and #874BF8 text, which matches the
            // colors the listeners end with.
            titleTextView.setBackgroundResource(i == 0 ? R.drawable.self_fifty_dynamic_select_bac : R.drawable.self_fifty_dynamic_unselect_bac);
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#874BF8" : "#938E98"));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds home_page_tab views in which all text is #FF333333. The selection shows through size
     * (24sp against 17sp), through the value passed to TextBoldUtils.setTextBoldStyle (1.4f
     * against 0.5f), and through the R.id.title_drawable image.
     */
    public static void textBoldStyle(CustomTabLayout tabLayout, List<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    // The selected tab passes 1.4f and the unselected branch passes 0.5f; the
                    // build loop below picks between the same two values.
                    TextBoldUtils.setTextBoldStyle(textView, 1.4f);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    TextBoldUtils.setTextBoldStyle(textView, 0.5f);
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; the title_drawable image acts as the marker.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.home_page_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            ImageView imageView = view.findViewById(R.id.title_drawable);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 24 : 17);
            titleTextView.setText(title.get(i));
            // Gives index 0 the selected factor and every other tab the unselected one, so the
            // initial look matches the listeners.
            if (i == 0) {
                TextBoldUtils.setTextBoldStyle(titleTextView, 1.4f);
            } else {
                TextBoldUtils.setTextBoldStyle(titleTextView, 0.5f);
            }
            titleTextView.setTextColor(Color.parseColor("#FF333333"));
            imageView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds normal_black_tab_layout views. A selected tab gets #FF333333 text at 20sp in fake
     * bold with the image shown. An unselected tab gets #FF999999 at 17sp, with bold off and the
     * image gone.
     */
    public static void mainHomePageNewTabStyle(final Activity activity, CustomTabLayout tabLayout, List<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                // A failed lookup or a null image ends the block; earlier steps stay applied.
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF999999"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator, since title_drawable marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.normal_black_tab_layout, null);
            TextView titleTextView = view.findViewById(R.id.title);
            ImageView imageView = view.findViewById(R.id.title_drawable);
            // The first tab starts at 20sp and dark, with its image visible; the others start at
            // 17sp, grey and without the image.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 20 : 17);
            titleTextView.setText(title.get(i));
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#FF333333" : "#FF999999"));
            imageView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }


    /**
     * Builds gift_page_tab views whose text stays #FF333333. A selected tab is 17sp, bold and has
     * its image shown; an unselected tab is 16sp, not bold, with the image gone.
     */
    public static void giftTab(final Activity activity, CustomTabLayout tabLayout, List<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; the image marks the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.gift_page_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            ImageView imageView = view.findViewById(R.id.title_drawable);
            // The loop sets no color, so text starts with gift_page_tab's color. The listener
            // later overwrites it with #FF333333.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 17 : 16);
            titleTextView.setText(title.get(i));
            imageView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }


    /**
     * Builds home_page_user_tab views. A selected tab is 18sp and bold, with R.id.title_drawable
     * visible. An unselected tab is 17sp and regular, and that view is made INVISIBLE, which still
     * keeps its space in the layout.
     */
    public static void homepageTab(CustomTabLayout tabLayout, List<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    // title_drawable is looked up as a plain View, so any view type works for it
                    // in the layout.
                    View view = tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(true);
                    view.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    View view = tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(false);
                    view.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; title_drawable takes its role.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.home_page_user_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            View view1 = view.findViewById(R.id.title_drawable);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 18 : 17);
            titleTextView.setText(title.get(i));
            // Only the first tab's marker starts visible.
            view1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds meet_user_tab views. A selected tab gets #333333 text at 16sp in bold with its marker
     * visible. An unselected tab gets #666666 at 15sp, regular, with the marker gone.
     */
    public static void setMeetTab(CustomTabLayout tabLayout, List<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    View view = tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(true);
                    view.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    View view = tab.getCustomView().findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#666666"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(false);
                    view.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator in favor of the marker view.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.meet_user_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            View view1 = view.findViewById(R.id.title_drawable);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 16 : 15);
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#333333" : "#666666"));
            titleTextView.setText(title.get(i));
            view1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
            // Setting bold after addTab still works, because it changes the paint of the same
            // TextView. Index 0 is bold and the rest are regular.
            TextPaint paint = titleTextView.getPaint();
            paint.setFakeBoldText(i == 0);
        }
    }

    /**
     * Builds two or three rank_tab tabs. True love and meili are always added; room is added only
     * when isAttention is true. With isAttention false, only positions 0 and 1 exist, so a page
     * list the caller pairs with them must have two entries. The size stays 14sp in every state.
     */
    public static void rankTab(TabLayout tabLayout, boolean isAttention) {
        final List<String> title = new ArrayList<>();
        title.add(CommonConfig.getContext().getResources().getString(R.string.rank_true_love));
        title.add(CommonConfig.getContext().getResources().getString(R.string.rank_meili));
        // The conditional third entry is what makes the tab count depend on the flag.
        if (isAttention) {
            title.add(CommonConfig.getContext().getResources().getString(R.string.rank_room));
        }

        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    // A selected tab shows white text on a #918DFE background.
                    textView.setTextColor(Color.parseColor("#FFFFFF")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    textView.setBackgroundColor(Color.parseColor("#918DFE"));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#6A6778"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    // Clears the fill so that an unselected tab shows only #6A6778 text.
                    textView.setBackgroundColor(Color.TRANSPARENT);
                } catch (Exception e) {
                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; the background color marks the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.rank_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            titleTextView.setText(title.get(i));
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#FFFFFF" : "#6A6778"));
            titleTextView.setBackgroundColor(i == 0 ? Color.parseColor("#6A6778") : Color.TRANSPARENT);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Creates a loading QMUITipDialog with the loading string but does not show it; the caller has
     * to show it and dismiss it. The dialog is built on the passed context, while its text is
     * resolved through CommonConfig's context.
     */
    public static QMUITipDialog getLoadTip(Context context) {
        final QMUITipDialog tipDialog1 = new QMUITipDialog.Builder(context)
                .setTipWord(CommonConfig.getContext().getResources().getString(R.string.loading))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        return tipDialog1;
    }

    /**
     * Plays alpha_out and then sets the view to GONE. The early return makes the call do nothing
     * for views that are already INVISIBLE or GONE, so repeated calls do not replay the fade.
     */
    public static void alphaOut(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_out));
        view.setVisibility(View.GONE);
    }

    /**
     * With isIn true, the view fades in through alpha_in and becomes VISIBLE, unless it is already
     * visible. With false, it does the same as alphaOut. Both guards compare only against VISIBLE,
     * so an INVISIBLE view counts as hidden and will fade in.
     */
    public static void alpha(View view, boolean isIn) {
        if (isIn) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_in));
            view.setVisibility(View.VISIBLE);
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_out));
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Glide loads the url under the given context's lifecycle and sets the result as the view's
     * background once it is ready. A SimpleTarget is not bound to the view, so the image is
     * requested at its original size rather than at the view's size. On a failed load this target
     * runs nothing, and the old background stays.
     */
    public static void setViewBg(Context context, View view, String url) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    /**
     * Builds main_home_hall_tab views with a line marker. A selected tab gets #333333 text at 14sp
     * in bold with its line shown. An unselected tab gets #909090 at 14sp, regular, without the
     * line.
     */
    public static void homeHallTab(CustomTabLayout tabLayout, ArrayList<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    // The unit value 2 is TypedValue.COMPLEX_UNIT_SP, so this means 14sp, the same
                    // as the unselected branch.
                    textView.setTextSize(2, 14f);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#909090"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(false);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; R.id.line marks the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.main_home_hall_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            // The first tab starts dark with its line shown; the others start #909090 with no
            // line.
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#333333" : "#909090"));
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 16f : 14f);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Uses the same layout and build loop as homeHallTab, with its own listener values. A selected
     * tab gets #333333 at 16sp in bold with its line shown; an unselected tab gets #909090 at
     * 14sp, regular, without the line.
     */
    public static void indexLiveTab(CustomTabLayout tabLayout, ArrayList<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#909090"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(false);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator in favor of R.id.line.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.main_home_hall_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#333333" : "#909090"));
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 16f : 14f);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds two envelope_tab tabs, sent and received, from string resources in that order. A
     * selected tab gets #333333 at 18sp with its line shown; an unselected tab gets #999999 at
     * 14sp with the line gone.
     */
    public static void envelopeHistoryTab(TabLayout tabLayout) {
        final ArrayList<String> title = new ArrayList<>();
        title.add(CommonConfig.getContext().getResources().getString(R.string.send_red_bag));
        title.add(CommonConfig.getContext().getResources().getString(R.string.recived_red_bag));
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333")); // 设置选中后字体颜色
                    // The one-argument setTextSize takes sp, so this gives 18sp.
                    textView.setTextSize(18f);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#999999"));// 设置未选中颜色
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; R.id.line marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.envelope_tab, null);
            TextView titleTextView = view.findViewById(R.id.title);
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // 18 and SIZE_TAB_UNSELECT (14) are the same sizes the listeners apply.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 18 : SIZE_TAB_UNSELECT);
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }


    /**
     * Builds item_individual_class_label chips from the caller's titles. A selected chip gets
     * #1A9DED bold text on bg_individual_class_label. An unselected chip gets #9CA1B8 regular text
     * with no background. The size is never set here, so it comes from the layout.
     */
    public static void individualTab(CustomTabLayout tabLayout, ArrayList<String> title) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#1A9DED"));
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                    textView.setBackgroundResource(R.drawable.bg_individual_class_label);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#9CA1B8"));
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(false);
                    // Resource id 0 removes the background completely, rather than replacing it
                    // with another drawable.
                    textView.setBackgroundResource(0);
                } catch (Exception e) {

                }
            }


            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator; the chip background marks the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View view = inflater.inflate(R.layout.item_individual_class_label, null);
            TextView titleTextView = view.findViewById(R.id.title);
            titleTextView.setTextColor(Color.parseColor(i == 0 ? "#1A9DED" : "#9CA1B8"));
            // Only index 0 gets the chip background, which matches the listener's selected state.
            // Bold is not set in the loop.
            if (i == 0) {
                titleTextView.setBackgroundResource(R.drawable.bg_individual_class_label);
            } else {
                titleTextView.setBackgroundResource(0);
            }
            titleTextView.setText(title.get(i));
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }
}

/*
 * Hosts three child fragments (meet, dynamic and video) in a swipeable pager, with a matching tab
 * bar and a search button. All setup happens in initDate. The fragment list and the title list are
 * built in the same order, because the adapter pairs them by index. The tab layout is then
 * attached to the pager and its titles are bolded. The search icon opens DynamicSearchActivity.
 */
package com.melnodex.peiwan.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.FragAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.dynamic.fragment.DynamicFragment;
import com.melnodex.peiwan.ui.DynamicSearchActivity;
import com.melnodex.peiwan.ui.fragment.MainHomeFragment;
import com.melnodex.peiwan.utils.TabLayoutUtil;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class CommunityNewFragment extends BaseFragment {

    @BindView(R.id.roll_view_viewpage)
    QMUIViewPager rollViewViewpage;
    @BindView(R.id.tab)
    CustomTabLayout dynamicTablayout;
    /**
     * Entry i of this list pairs with entry i of titleList. Adding a page means adding to both
     * lists at the same index.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private FragAdapter fragAdapter;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_community_new_layout, container, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        fragmentList.add(new MainHomeFragment());
        fragmentList.add(new DynamicFragment());
        fragmentList.add(new VideoListFragment());
        titleList.add(getString(R.string.meet));
        titleList.add(getString(R.string.dynamic));
        titleList.add(getString(R.string.video));
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        fragAdapter = new FragAdapter(getChildFragmentManager(),fragmentList);
        fragAdapter.setTitleList(titleList);
        rollViewViewpage.setAdapter(fragAdapter);
        // Must run after setAdapter, because the tabs are built from the adapter's pages and
        // titles.
        dynamicTablayout.setupWithViewPager(rollViewViewpage);
        TabLayoutUtil.textBoldStyle(dynamicTablayout,titleList);
        // Keeps one page on each side of the current page alive.
        rollViewViewpage.setOffscreenPageLimit(1);
        rollViewViewpage.setCurrentItem(0,true);
        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DynamicSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void onRefresh() {

    }

}

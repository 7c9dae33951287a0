/*
 * Builds a three-page tabbed screen: initView fills parallel fragment and title lists, hands them
 * to FragAdapter on the view pager, links the custom tab layout to the pager and makes the search
 * icon open DynamicSearchActivity. The other lifecycle hooks are empty, so all setup happens once,
 * in initView.
 */
package com.melnodex.peiwan.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.melnodex.peiwan.R
import com.melnodex.peiwan.adapter.FragAdapter
import com.melnodex.peiwan.base.BaseFragment
import com.melnodex.peiwan.dynamic.fragment.DynamicFragment
import com.melnodex.peiwan.dynamic.fragment.dynamicchild.DynamicNewClassFragment
import com.melnodex.peiwan.ui.DynamicSearchActivity
import com.melnodex.peiwan.utils.TabLayoutUtil
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout
import com.qmuiteam.qmui.widget.QMUIViewPager

class NightHireFragment : BaseFragment() {
    private var fragmentList: MutableList<Fragment>? = null
    var rollViewViewpage: QMUIViewPager? = null
    var dynamicTabLayout: CustomTabLayout? = null
    private var fragAdapter: FragAdapter? = null
    private var titleList: MutableList<String>? = null
    override fun getRes(): Int {
        return R.layout.fragment_ngiht_hire
    }

    /**
     * The layout must contain roll_view_viewpage and tab, because the !! dereferences below throw
     * if either lookup returns null.
     */
    override fun initView(view: View?) {
        rollViewViewpage = view?.findViewById(R.id.roll_view_viewpage)
        dynamicTabLayout = view?.findViewById(R.id.tab)
        fragmentList = ArrayList<Fragment>()
        titleList = ArrayList<String>()
        // Both DynamicFragment pages use type 1 and differ only in class_id: 1 for the second tab
        // and 2 for the third.
        val fragmentLate0 = DynamicFragment()
        val argumentsLate0 = Bundle()
        argumentsLate0.putInt("type", 1)
        argumentsLate0.putInt("class_id",1)
        fragmentLate0.arguments = argumentsLate0

        val fragmentLate1 = DynamicFragment()
        val argumentsLate1 = Bundle()
        argumentsLate1.putInt("type", 1)
        argumentsLate1.putInt("class_id",2)
        fragmentLate1.arguments = argumentsLate1

        // The page order must match the titleList order, since the adapter pairs pages and titles
        // by index.
        fragmentList!!.add(DynamicNewClassFragment())
        fragmentList!!.add(fragmentLate0)
        fragmentList!!.add(fragmentLate1)

        titleList!!.add("最新")
        titleList!!.add("夜招")
        titleList!!.add("夜聘")
        fragAdapter = FragAdapter(childFragmentManager, fragmentList)
        fragAdapter!!.setTitleList(titleList)
        rollViewViewpage!!.adapter = fragAdapter
        // The tab layout is linked only after the adapter is attached, and bold styling then uses
        // the same title list.
        dynamicTabLayout!!.setupWithViewPager(rollViewViewpage)
        TabLayoutUtil.textBoldStyle(dynamicTabLayout, titleList);
        // With a limit of 1, only the pages next to the current one stay loaded, and page 0 is
        // shown first.
        rollViewViewpage!!.offscreenPageLimit = 1
        rollViewViewpage!!.setCurrentItem(0, true);
        view?.findViewById<View>(R.id.iv_search)?.setOnClickListener {
            startActivity(Intent(activity, DynamicSearchActivity::class.java))
        }
    }

    override fun initDate(view: View?) {

    }

    override fun initSet(view: View?) {

    }

    override fun initDisplayData(view: View?) {

    }
}

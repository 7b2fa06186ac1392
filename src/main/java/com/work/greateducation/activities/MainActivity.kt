/*
 * Main screen that hosts four fragments behind a bottom tab bar. Each MyTabEntity supplies a tab's
 * unselected icon, selected icon and title. The tab list and the fragment list are passed in the
 * same order, so tab i shows fragment i inside the R.id.fragments container. Pressing back twice
 * within 2 seconds exits the app.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.blankj.utilcode.util.AppUtils
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.utils.showToastShort
import com.flyco.tablayout.listener.CustomTabEntity
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityMainBinding
import com.work.greateducation.fragments.GuideFragment
import com.work.greateducation.fragments.HomeFragment
import com.work.greateducation.fragments.MineFragment
import com.work.greateducation.fragments.TeamFragment

@MakeActivityStarter
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun init() {
        super.init()
        initTab()
    }

    private fun initTab() {
        // Both lists must have the same length and order; reordering one without the other puts a
        // title on the wrong fragment.
        mBinding.tab.setTabData(arrayListOf(
            MyTabEntity(R.mipmap.icon_zhuye_default,R.mipmap.icon_zhuye_selected,"主页"),
            MyTabEntity(R.mipmap.icon_xinshouzhinan_default,R.mipmap.icon_xinshouzhinan_selected,"新手指南"),
            MyTabEntity(R.mipmap.icon_tuandui_default,R.mipmap.icon_tuandui_selected,"团队"),
            MyTabEntity(R.mipmap.icon_wode_default,R.mipmap.icon_wode_selected,"我的")
        ),activity,R.id.fragments, arrayListOf(
            HomeFragment(),
            GuideFragment(),
            TeamFragment(),
            MineFragment()
        ))
    }

    /**
     * Holds the values that the tab bar reads through CustomTabEntity: two drawable resource ids
     * and a title.
     */
    class MyTabEntity(
        val unSelectedIcon: Int,
        val selectedIcon: Int,
        val title: String
    ) : CustomTabEntity {
        override fun getTabUnselectedIcon(): Int {
            return unSelectedIcon
        }

        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabTitle(): String {
            return title
        }
    }

    /**
     * Holds the time of the last back press, so the timer belongs to this activity instance and
     * starts at 0, meaning the first press shows the hint.
     */
    private var lastBackClick:Long = 0
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackClick >= 2000) {
            showToastShort("再次按下返回键退出")
            lastBackClick = System.currentTimeMillis()
        } else {
            AppUtils.exitApp()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
}

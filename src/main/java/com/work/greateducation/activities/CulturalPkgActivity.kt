/*
 * Hosts two fragment pages, titled by the companion constants, under a tab strip that marks the
 * selected tab with a highlight color. It also has a back button and a button that opens the
 * expired screen. initTab binds the pager to the tab strip and colors the first tab, since it is
 * selected at start. After that it recolors both tabs each time the page changes.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zalbenor.library.base.BaseActivity
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityCulturalPkgBinding

@MakeActivityStarter
class CulturalPkgActivity : BaseActivity<ActivityCulturalPkgBinding>() {
    override fun getLayoutId() = R.layout.activity_cultural_pkg
    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        initTab()
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick({
            onBackPressed()
        })
        mBinding.expired.antiShakeClick({
            expired()
        })
    }

    private fun expired() {
        ExpiredActivityStarter.start(context)
    }

    private fun initTab() {
        mBinding.fragments.adapter =
            FragmentPagerItemAdapter(
                supportFragmentManager, FragmentPagerItems.with(context)
                    .add(my, MyCulturalPkgFragment::class.java)
                    .add(exchange, ExchangeCulturalPkgFragment::class.java)
                    .create()
            )
        mBinding.tab.setViewPager(mBinding.fragments)
        (mBinding.tab.getTabAt(0) as TextView).setTextColor(Color.parseColor("#FF583A"))
        mBinding.tab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // With exactly two pages, any position other than 0 is page 1; the selected tab gets
            // the highlight color and the other gets the dark default.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    (mBinding.tab.getTabAt(0) as TextView).setTextColor(Color.parseColor("#FF583A"))
                    (mBinding.tab.getTabAt(1) as TextView).setTextColor(Color.parseColor("#181818"))
                } else {
                    (mBinding.tab.getTabAt(1) as TextView).setTextColor(Color.parseColor("#FF583A"))
                    (mBinding.tab.getTabAt(0) as TextView).setTextColor(Color.parseColor("#181818"))
                }
            }
        })
    }

    companion object {
        /**
         * These strings are the tab titles, added in the order my then exchange.
         */
        const val exchange = "兑换文化包"
        const val my = "我的文化包"
    }
}

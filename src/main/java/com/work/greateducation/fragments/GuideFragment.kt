/*
 * Shows two tabs backed by the same page fragment, each page given its tab title as an argument
 * under one shared key. The pages go into a pager adapter, and the tab strip is linked to the
 * pager. A page-change listener then keeps the selected tab's text orange and turns the previously
 * selected tab back to dark. init applies the top margin to the title first, then builds the tabs.
 */
package com.work.greateducation.fragments

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.zalbenor.library.base.BaseFragment
import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.work.greateducation.R
import com.work.greateducation.databinding.FragmentGuideBinding

class GuideFragment : BaseFragment<FragmentGuideBinding>() {
    companion object {
        /**
         * Each title is both a tab label and the argument value GuideSubFragment compares against
         * to pick its request type, so editing a title changes both.
         */
        const val Guide = "新手指南"
        const val Answer = "疑难问题解答"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.title)

        initTab()
    }

    private fun initTab() {
        // Both pages use the same fragment class, and only the string stored under the
        // typeStarterKey key differs between them.
        val pages = FragmentPagerItems.with(context)
                .add(Guide,
                        GuideSubFragment::class.java,
                        Bundler().putString("com.work.greateducation.fragments.typeStarterKey", Guide)
                                .get())
                .add(Answer,
                        GuideSubFragment::class.java,
                        Bundler().putString("com.work.greateducation.fragments.typeStarterKey", Answer)
                                .get())
                .create()
        val adapter = FragmentPagerItemAdapter(childFragmentManager, pages)
        mBinding.guides.adapter = adapter
        mBinding.category.setViewPager(mBinding.guides)
        (mBinding.category.getTabAt(0) as TextView).setTextColor(Color.parseColor("#FF4E00"))
        mBinding.category.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var oldSelection: Int = 0
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                (mBinding.category.getTabAt(oldSelection) as TextView).setTextColor(Color.parseColor("#181818"))
                oldSelection = position
                (mBinding.category.getTabAt(position) as TextView).setTextColor(Color.parseColor("#FF4E00"))
            }
        })
    }
}

/*
 * Shows a count passed in at launch and opens the detail screen when the detail view is tapped.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityCulturalFruitBinding

@MakeActivityStarter
class CulturalFruitActivity : BaseActivity<ActivityCulturalFruitBinding>() {
    override fun getLayoutId(): Int =
        R.layout.activity_cultural_fruit

    @Arg
    var count: String by argExtra("")

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        // The text is displayed exactly as received, with no parsing or formatting.
        mBinding.count.text = count
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, {
            onBackPressed()
        })
        antiShakeClick(mBinding.detail, {
            detail()
        })
    }

    private fun detail() {
        CulturalFruitDetailActivityStarter.start(context)
    }

}

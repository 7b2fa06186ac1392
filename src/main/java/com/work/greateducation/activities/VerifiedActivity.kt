/*
 * Shows a user's real name and ID number, both passed in as starter arguments, under fixed labels,
 * with only a back button.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import com.zalbenor.library.base.BaseActivity
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityVerifiedBinding

class VerifiedActivity : BaseActivity<ActivityVerifiedBinding>() {
    /**
     * Both arguments default to an empty string, so a missing value leaves only the label prefix
     * on screen.
     */
    @get:Arg var realName: String by argExtra("")
    @get:Arg var idNumber: String by argExtra("")

    override fun getLayoutId() = R.layout.activity_verified

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)

        mBinding.realName.text = "用户真实姓名：$realName"
        mBinding.idNumber.text = "身份证号：$idNumber"
    }

    override fun initClicks() {
        super.initClicks()

        antiShakeClick(mBinding.back, { onBackPressed() })
    }
}

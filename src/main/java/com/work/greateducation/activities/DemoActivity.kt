/*
 * Declares a screen that inflates the identity layout and takes a userId argument, which is -1
 * when none is supplied.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityIdentityBinding

@MakeActivityStarter
class DemoActivity : BaseActivity<ActivityIdentityBinding>() {
    @Arg
    @get:JvmName("getUserId_2")
    var userId: Int by argExtra(-1)

    override fun getLayoutId() = R.layout.activity_identity
}

/*
 * Lets the user choose between two registration paths, with each button opening the register
 * screen and passing one of the companion constants as its argument.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityChooseIdentityBinding

@MakeActivityStarter
class ChooseIdentityActivity : BaseActivity<ActivityChooseIdentityBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_choose_identity

    override fun initClicks() {
        super.initClicks()

        antiShakeClick(mBinding.oldUser, {
            oldUser()
        })

        antiShakeClick(mBinding.newUser, {
            newUser()
        })
    }

    /**
     * The identity passed to RegisterActivityStarter: 0 for an existing user, 1 for a new user.
     */
    companion object {
        /**
         * These two ints are the only values this screen ever passes to RegisterActivityStarter.
         */
        const val oldUser = 0
        const val newUser = 1
    }

    /**
     * 老用户-0
     */
    private fun oldUser() {
        RegisterActivityStarter.start(context, oldUser)
    }

    /**
     * 新用户-1
     */
    private fun newUser() {
        RegisterActivityStarter.start(context, newUser)
    }
}

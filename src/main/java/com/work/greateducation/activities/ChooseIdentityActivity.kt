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
     * These values match the literals passed to RegisterActivityStarter below: 0 for an existing
     * user, 1 for a new user.
     */
    companion object {
        const val oldUser = 0
        const val newUser = 1
    }

    /**
     * 老用户-0
     */
    private fun oldUser() {
        // Passes 0, the same value as oldUser, without using the constant, so both must change
        // together.
        RegisterActivityStarter.start(context, 0)
    }

    /**
     * 新用户-1
     */
    private fun newUser() {
        RegisterActivityStarter.start(context, 1)
    }
}

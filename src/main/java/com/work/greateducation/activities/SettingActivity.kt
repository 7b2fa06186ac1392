/*
 * Settings screen that sends each tap to another screen or action: login and transaction password
 * screens, two web pages, and log-out. init offsets the back button with setTopViewByMargin, and
 * initClicks registers every button through antiShakeClick to its private handler. Log-out only
 * happens after the user confirms in a dialog.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.afollestad.materialdialogs.MaterialDialog
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.utils.User
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivitySettingBinding

@MakeActivityStarter
class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun getLayoutId() = R.layout.activity_setting

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
    }

    override fun initClicks() {
        super.initClicks()

        antiShakeClick(mBinding.back, { onBackPressed() })
        antiShakeClick(mBinding.loginPassword, { loginPassword() })
        antiShakeClick(mBinding.transactionPassword, { transactionPassword() })
        antiShakeClick(mBinding.protocol, { protocol() })
        antiShakeClick(mBinding.privacy, { privacy() })
        antiShakeClick(mBinding.logOut, { logOut() })
    }

    private fun loginPassword() {
        PasswordActivityStarter.start(context)
    }

    private fun transactionPassword() {
        TransactionPasswordActivityStarter.start(context)
    }

    private fun protocol() {
        // The third argument is the title WebActivity shows; the privacy page below is opened the
        // same way with its own path and title.
        WebActivity.start(context, "http://app.example/" + "/api/H5/user_agreement", "用户协议")
    }

    private fun privacy() {
        WebActivity.start(context, "http://app.example/" + "/api/H5/privacy_protocol", "隐私政策")
    }

    private fun logOut() {
        MaterialDialog(context).show {
            message(text = "确定要退出吗？")
            positiveButton(text = "确定") {
                // The flag passed to User.logOut is fixed to true here; the cancel button below
                // has no handler, so cancelling leaves the user logged in.
                User.logOut(true)
            }
            negativeButton(text = "取消")
        }
    }
}

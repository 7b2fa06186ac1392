/*
 * Resets a password by phone number: one button asks the server to send a verification code for
 * the phone field, and the other validates the form and posts the new password. Validation is a
 * nested chain in which phone, code, password and confirmation must each pass checkEmpty in that
 * order. After those checks, both passwords must have at least six characters. On success a toast
 * is shown, and ActivityUtils unwinds the stack back to LoginActivity.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.blankj.utilcode.util.ActivityUtils
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.okgo.params
import com.zalbenor.library.utils.checkEmpty
import com.zalbenor.library.utils.getVerificationCode
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityForgetPasswordBinding

@MakeActivityStarter
class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>() {
    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.getCode, {
            getCode()
        })
        antiShakeClick(mBinding.submit, {
            forgetPassword()
        })
    }

    private fun getCode() {
        getVerificationCode("https://api.example/api/Common/getCode", mBinding.getCode, mBinding.phone, activity)
    }

    /**
     * The nesting stops at the first field that fails checkEmpty, so later fields are not checked
     * and no request is sent.
     */
    private fun forgetPassword() {
        if (mBinding.phone.checkEmpty()) {
            if (mBinding.code.checkEmpty()) {
                if (mBinding.password.checkEmpty()) {
                    if (mBinding.passwordConfirm.checkEmpty()) {
                        // `?:` binds tighter than `<`, so a null text counts as length 0. For
                        // example, a 5-character password shows the toast and returns, while
                        // lengths 6 and 8 both pass. Whether the two passwords match is not
                        // compared here.
                        if (mBinding.password.text?.length ?: 0 < 6 ||
                            mBinding.passwordConfirm.text?.length ?: 0 < 6
                        ) {
                            showToastShort("密码应不少于6位")
                            return
                        }
                        OkGo.post<LzyResponse<Any>>("https://api.example//api/Login/retrievePassword")
                            .params("mobile", mBinding.phone)
                            .params("check_code", mBinding.code)
                            .params("password", mBinding.password)
                            .params("password_confirm", mBinding.passwordConfirm)
                            .execute(object :
                                DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                                override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                                    showToastShort("密码找回成功")
                                    // With false, the activities above LoginActivity are finished
                                    // and LoginActivity itself stays open, so the user lands back
                                    // on it.
                                    ActivityUtils.finishToActivity(LoginActivity::class.java, false)
                                }
                            })
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_forget_password

}

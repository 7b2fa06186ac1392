/*
 * Changes the user's password. confirm checks that both fields pass checkEmpty and rejects either
 * one shorter than six characters with a toast. It then posts the old and new values while a
 * loading dialog is shown. Only the success callback shows a confirmation toast and closes the
 * screen.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.okgo.params
import com.zalbenor.library.utils.checkEmpty
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityPasswordBinding

@MakeActivityStarter
class PasswordActivity : BaseActivity<ActivityPasswordBinding>() {

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick({ onBackPressed() })
        mBinding.confirm.antiShakeClick({ confirm() })
    }

    private fun confirm() {
        // The request only goes ahead if checkEmpty returns true for both fields. && skips the
        // second check when the first one fails.
        if (mBinding.password.checkEmpty()
            && mBinding.newPassword.checkEmpty()
        ) {
            // A null text counts as length 0. For example, an eight-character old password with a
            // five-character new one is still rejected.
            if ((mBinding.password.text?.length ?: 0) < 6
                || (mBinding.newPassword.text?.length ?: 0) < 6
            ) {
                showToastShort("密码应不少于6位")
                return
            }
            // The field views themselves are passed to params, which resolves to the imported
            // params extension.
            OkGo.post<LzyResponse<Any>>("https://edu.example//api/User/updatePassWord")
                .params("old_password", mBinding.password)
                .params("password", mBinding.newPassword)
                .execute(object :
                    DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                    // The response body is not inspected, so reaching onSuccess alone counts as a
                    // successful change.
                    override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                        showToastShort("修改成功")
                        finish()
                    }
                })
        }
    }

    override fun getLayoutId() = R.layout.activity_password
}

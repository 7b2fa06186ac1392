/*
 * Lets the user change the transaction password by entering the old password and the new one
 * twice. Tapping apply checks the three fields locally and then posts them to the server; a
 * loading dialog is shown during the request, and the screen closes only on success. Whether the
 * two new entries match is not checked here and is left to the server.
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
import com.work.greateducation.databinding.ActivityTransactionPasswordBinding

@MakeActivityStarter
class TransactionPasswordActivity : BaseActivity<ActivityTransactionPasswordBinding>() {
    override fun getLayoutId() = R.layout.activity_transaction_password

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
    }

    override fun initClicks() {
        super.initClicks()

        antiShakeClick(mBinding.back, { onBackPressed() })
        antiShakeClick(mBinding.apply, { apply() })

    }

    private fun apply() {
        // The checks use &&, so once one field fails checkEmpty the later fields are not checked
        // and nothing further happens.
        if (mBinding.password.checkEmpty() && mBinding.newPassword.checkEmpty() && mBinding.newPasswordConfirm.checkEmpty()) {
            // Each field needs at least 6 characters, and null text counts as 0; for example, an
            // old password of "12345" fails, and the request is skipped.
            if ((mBinding.password.text?.length ?: 0) >= 6 && (mBinding.newPassword.text?.length ?: 0) >= 6 && (mBinding.newPasswordConfirm.text?.length ?: 0) >= 6
            ) {
                // The params extension is given the input views themselves, and each value is sent
                // under the server field name next to it.
                OkGo.post<LzyResponse<Any>>("https://app.example/" + "/api/User/updatePaymentPassWord")
                        .params("old_password", mBinding.password)
                        .params("password", mBinding.newPassword)
                        .params("password_confirm", mBinding.newPasswordConfirm)
                        .execute(object : DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                            // Only the success path is handled here, and it shows "修改成功" before
                            // closing the screen.
                            override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                                showToastShort("修改成功")
                                finish()
                            }
                        })
                // Returning here skips the length warning below, which is meant for the
                // short-password case.
                return
            }
            // Reached only when every field passes checkEmpty but at least one is shorter than 6
            // characters.
            showToastShort("密码应不少于6位")
        }
    }
}

/*
 * Lets the user transfer part of their balance to another account and shows the fee before
 * sending. Startup posts a request for the transfer parameters and stores them in `send`. Each
 * edit of the amount field recomputes `fee` from `send.serviceCharge`. The send button checks the
 * fields, asks for confirmation, then posts the parameters, the fee and the form fields. `send`
 * gates both paths: until it has loaded, no fee is computed and sending only shows a toast.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import android.text.Editable
import com.afollestad.materialdialogs.MaterialDialog
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.base.DecimalTextWatcher
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.okgo.params
import com.zalbenor.library.utils.checkEmpty
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.beans.SendBean
import com.work.greateducation.databinding.ActivitySendBinding
import java.math.BigDecimal
import java.math.RoundingMode

@MakeActivityStarter
class SendActivity : BaseActivity<ActivitySendBinding>() {
    /**
     * Transfer parameters from the server; null until getSend succeeds, and replaced by the data a
     * successful give request returns.
     */
    private var send: SendBean? = null
    /**
     * Value posted as "number"; it stays empty until calculateFee runs with parameters already
     * loaded.
     */
    private var fee: String = ""

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        getSend()
        mBinding.count.addTextChangedListener(object :
            DecimalTextWatcher(mBinding.count, 5) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s != null) {
                    // Runs on every edit, including one that empties the field, so the fee label
                    // follows the field.
                    calculateFee(s.toString())
                }
            }
        })
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back) { onBackPressed() }
        antiShakeClick(mBinding.record) { record() }
        antiShakeClick(mBinding.send) { send() }
    }

    private fun record() {
        SendRecordActivityStarter.start(context)
    }

    /**
     * If the response has no data, `send` stays null and every tap on send keeps showing the wait
     * toast.
     */
    private fun getSend() {
        OkGo.post<LzyResponse<SendBean>>("https://backend.example//api/User/giveParameter")
            .execute(object : DialogCallback<LzyResponse<SendBean>>(LoadingDialog(context)) {

                override fun onSuccess(response: Response<LzyResponse<SendBean>>?) {
                    response?.body()?.data?.let {
                        send = it
                    }
                }

            })
    }

    private fun send() {
        // The elvis branch runs only when `send` is null; the let block otherwise yields Unit, so
        // the toast is not shown after a normal pass.
        send?.let { send ->
            if (mBinding.account.checkEmpty()) {
                // Nested so account, amount and password are checked in that order, and a later
                // field is not checked when an earlier one fails.
                if (mBinding.count.checkEmpty()) {
                    if (mBinding.password.checkEmpty()) {
                        val text = mBinding.password.text
                        // A null password counts as length 0, so it is rejected like a short one.
                        if ((text?.length ?: 0) < 6) {
                            "密码应不少于6位".showToastShort()
                            return
                        }
                        MaterialDialog(context).show {
                            message(text = "是否确认赠送")
                            positiveButton(text = "确定") {
                                // Posts the level and service charge from the loaded parameters,
                                // plus the fee stored by the last edit of the amount.
                                OkGo.post<LzyResponse<SendBean>>("https://backend.example//api/User/give")
                                    .params("level", send.level)
                                    .params("service_charge", send.serviceCharge)
                                    .params("mobile", mBinding.account)
                                    .params("balance", mBinding.count)
                                    .params("number", fee)
                                    .params("payment_password", mBinding.password)
                                    .execute(object :
                                        DialogCallback<LzyResponse<SendBean>>(LoadingDialog(context)) {

                                        override fun onSuccess(response: Response<LzyResponse<SendBean>>?) {
                                            // With returned data the page stays open and shows the server message
                                            response?.body()?.data?.let {
                                                // Later fee calculations use the returned
                                                // parameters.
                                                this@SendActivity.send = it
                                                response.body().msg.showToastShort()
                                                return
                                            }
                                            "转赠成功".showToastShort()
                                            finish()
                                        }

                                    })
                            }
                            negativeButton(text = "取消")
                        }
                    }
                }
            }
        } ?: "正在获取数据，请稍后".showToastShort()

    }

    private fun calculateFee(count: String) {
        send?.let { send ->
            if (count.isEmpty()) {
                fee = "0"
            } else {
                // For example, a service charge of 0.006 and an amount of 12.5 give 0.075, which
                // becomes 0.07500 at scale 5 and "0.075" after stripping. toPlainString keeps a
                // value like 100 from printing as 1E+2.
                fee =
                    BigDecimal(send.serviceCharge).multiply(BigDecimal(mBinding.count.text.toString()))
                        .setScale(5, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString()
            }
            // The label updates only when parameters have loaded; edits made before that leave it
            // unchanged.
            mBinding.fee.text = "将收取手续费：${fee}元"
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send
    }
}

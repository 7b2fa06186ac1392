/*
 * Runs one payment for userId. On confirm it asks the server for a payment order and hands the
 * returned order string to the Alipay SDK on a worker thread. A Handler carries the SDK result
 * back to the thread that started the payment. Unless the user cancelled, it then asks the server
 * for the payment state. On success it calls onPayDone and closes itself.
 */
package com.work.greateducation.dialogs

import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zalbenor.library.base.BaseDialogFragment
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.beans.PayBean
import com.work.greateducation.databinding.DialogPayWayBinding

class PayWayDialog constructor(
    var userId: Int = 0,
    var onPayDone: () -> Unit = {}
) : BaseDialogFragment<DialogPayWayBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_way
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.close, {
            dismiss()
        })
        antiShakeClick(mBinding.next, {
            next()
        })
    }

    private fun next() {
        // pay_type is always 2. The loading dialog falls back to the application context when the
        // fragment has no context. A null response or null data skips the payment without any
        // message.
        OkGo.post<LzyResponse<PayBean>>("https://app.example//api/Login/payment")
            .params("id", userId)
            .params("pay_type", 2)
            .execute(
                object :
                    DialogCallback<LzyResponse<PayBean>>(LoadingDialog(context ?: Utils.getApp())) {
                    override fun onSuccess(response: Response<LzyResponse<PayBean>>?) {
                        response?.body()?.data?.apply {
                            aliPay(this)
                        }
                    }
                }
            )
    }

    private fun aliPay(bean: PayBean) {
        // With no Looper argument, the Handler binds to the looper of the thread calling aliPay,
        // so the result is handled there and not on the payment thread.
        val handler = Handler(Handler.Callback {
            val payResult = it.obj as Map<String, String>
            // Only status 6001 counts as cancelled; every other status, including failures, goes
            // on to the server check.
            if (payResult["resultStatus"] == "6001") {
                ToastUtils.showLong("付款已取消")
            } else {
                checkOrder()
            }
            true
        })

        // payV2 blocks until the payment UI finishes, which is why it runs on a separate thread
        // and does not block the UI.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result: Map<String, String> = alipay.payV2(bean.data,true)
            val msg = Message()
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    private fun checkOrder() {
        OkGo.post<LzyResponse<Any>>("https://app.example//api/Login/checkPayState")
            .params("id", userId)
            .execute(
                object : DialogCallback<LzyResponse<Any>>(
                    LoadingDialog(
                        context ?: Utils
                            .getApp()
                    )
                ) {
                    // Success here means only that the request succeeded; the response body is not
                    // inspected.
                    override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                        showToastShort("支付成功")
                        onPayDone.invoke()
                        dismiss()
                    }
                }
            )
    }
}

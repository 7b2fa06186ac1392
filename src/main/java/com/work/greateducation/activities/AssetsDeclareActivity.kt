/*
 * Collects nine asset quantities from input fields and submits them as a declaration in one POST
 * request. Tapping apply runs a chain of checkEmpty calls, one per field, and the request is built
 * only when every check returns true. Because the checks are nested, the first failing field in
 * that order is the one reported. The request runs under a DialogCallback with a LoadingDialog. On
 * success the screen confirms with a toast, opens the assets screen and closes itself.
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
import com.work.greateducation.databinding.ActivityAssetsDeclareBinding

/**
 * The activitystarter annotation generates an AssetsDeclareActivityStarter for launching this
 * screen, the same way the success path below uses MyAssetsActivityStarter.
 */
@MakeActivityStarter
class AssetsDeclareActivity : BaseActivity<ActivityAssetsDeclareBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_assets_declare

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, {
            onBackPressed()
        })
        // The apply button is the only route into validation and submission.
        antiShakeClick(mBinding.apply, {
            apply()
        })
    }

    private fun apply() {
        // Each nested check receives the prompt for its own field, and the nesting order decides
        // which field is reported when several are empty: zhjCount is checked first and
        // collegeEquityCount last.
        if (mBinding.zhjCount.checkEmpty("请输入智慧晶数量")) {
            if (mBinding.performanceARTCount.checkEmpty("请输入业绩ART数量")) {
                if (mBinding.saleARTCount.checkEmpty("请输入可售ART数量")) {
                    if (mBinding.usdtCount.checkEmpty("请输入USDT数量")) {
                        if (mBinding.gbtCount.checkEmpty("请输入GBT数量")) {
                            if (mBinding.cmaCount.checkEmpty("请输入CMA数量")) {
                                if (mBinding.gbtgCount.checkEmpty("请输入GBTG数量")) {
                                    if (mBinding.transVoucherCount.checkEmpty("请输入交易凭证数量")) {
                                        if (mBinding.collegeEquityCount.checkEmpty("请输入学院股权数量")) {
                                            // Each binding view is paired with its server
                                            // parameter name on the same line; for example,
                                            // saleARTCount is sent as available_atr and
                                            // collegeEquityCount as stock_right.
                                            OkGo.post<LzyResponse<Any>>("https://server.example//api/User/declareAdd")
                                                .params("crystal", mBinding.zhjCount)
                                                .params("performance_atr", mBinding.performanceARTCount)
                                                .params("available_atr", mBinding.saleARTCount)
                                                .params("usdt", mBinding.usdtCount)
                                                .params("gbt", mBinding.gbtCount)
                                                .params("cma", mBinding.cmaCount)
                                                .params("gbtg", mBinding.gbtgCount)
                                                .params("voucher", mBinding.transVoucherCount)
                                                .params("stock_right", mBinding.collegeEquityCount)
                                                .execute(object : DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                                                    override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                                                        showToastShort("申请成功")
                                                        MyAssetsActivityStarter.start(context)

                                                        // Calling finish() after starting the assets screen
                                                        // removes the filled form from the back stack, so
                                                        // pressing back there does not return to an already
                                                        // submitted declaration.
                                                        finish()
                                                    }
                                                })
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Login screen that sends a signed-in user straight to the main screen, and otherwise checks the
 * phone and password, posts them, and routes by the account state returned. An unpaid account gets
 * a payment dialog and then the identity screen. An incomplete account or one of type 1 goes to
 * the identity screen without saving a token. Any other account has its token saved and goes to
 * the main screen. goToMain closes other activities before opening the main one, and a second back
 * press within 2 seconds exits the app.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.alibaba.security.cloud.CloudRealIdentityTrigger
import com.alibaba.security.realidentity.ALRealIdentityCallback
import com.alibaba.security.realidentity.ALRealIdentityResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.okgo.params
import com.zalbenor.library.utils.User
import com.zalbenor.library.utils.checkEmpty
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.beans.FaceBean
import com.work.greateducation.beans.FaceResultBean
import com.work.greateducation.beans.LoginBean
import com.work.greateducation.databinding.ActivityLoginBinding
import com.work.greateducation.dialogs.PayWayDialog

@MakeActivityStarter
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    override fun init() {
        super.init()
        // goToMain finishes this activity, so a signed-in user never uses the login form.
        if (User.isLogin()) {
            goToMain()
        }
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.register.antiShakeClick {
            register()
        }
        mBinding.forgetPassword.antiShakeClick {
            forgetPassword()
        }
        mBinding.login.antiShakeClick {
            login()
        }
    }

    private fun register() {
        ChooseIdentityActivityStarter.start(context)
    }

    private fun forgetPassword() {
        ForgetPasswordActivityStarter.start(context)
    }

    private fun login() {
        // Both checkEmpty calls must return true before any request is made; because &&
        // short-circuits, the password is not checked when the phone check fails.
        if (mBinding.phone.checkEmpty() && mBinding.password.checkEmpty()) {
            // Null text counts as length 0. For example, "12345" has length 5, which is below 6,
            // so a toast is shown and no request is sent.
            if ((mBinding.password.text?.length ?: 0) < 6) {
                showToastShort("密码应不少于6位")
                return
            }
            OkGo.post<LzyResponse<LoginBean>>("https://server.example/api/Login/login")
                .params("mobile", mBinding.phone)
                .params("password", mBinding.password)
                .execute(object : DialogCallback<LzyResponse<LoginBean>>(LoadingDialog(context)) {
                    override fun onSuccess(response: Response<LzyResponse<LoginBean>>?) {
                        response?.body()?.data?.let {
                            // The branches are checked in order: an account with payType 0 goes to
                            // payment even if is_complete is 1 or type is 1.
                            when {
                                it.payType == 0 -> {
                                    //未支付
                                    pay(it.id)
                                    // Because let is inline, this return ends onSuccess itself, so
                                    // no later branch runs.
                                    return
                                }
                                // is_complete 1 and type 1 both lead to the identity screen with
                                // the account id; no token is saved on either path.
                                it.is_complete == 1 -> {
                                    IdentityActivityStarter.start(context, it.id)
                                    return
                                }
                                it.type == 1 -> {
                                    IdentityActivityStarter.start(context, it.id)
                                    return
                                }
                                else -> {
                                    // Only this branch stores the token and leaves the login
                                    // screen.
                                    User.saveUserInfo(it.token)
                                    goToMain()
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Whatever payment method is chosen, the dialog's callback opens the identity screen for the
     * same id, again without saving a token.
     */
    private fun pay(id: Int) {
        PayWayDialog(id) {
            IdentityActivityStarter.start(context, id)
        }.show(supportFragmentManager,null)
    }

    /**
     * A three-step chain: get a verify token and bizId for the id, run the real-identity flow with
     * that token, then post the id and bizId to fetch the result. Only the server's state decides
     * the toast: 0 means failure, and any other value means success. The SDK's auditResult is not
     * inspected.
     */
    private fun face(id: Int) {
        OkGo.post<LzyResponse<FaceBean>>("https://server.example//api/Login/DescribeVerifyToken")
            .params("id", id)
            .execute(object : DialogCallback<LzyResponse<FaceBean>>(LoadingDialog(context)) {
                override fun onSuccess(response: Response<LzyResponse<FaceBean>>?) {
                    response?.body()?.data?.let {
                        CloudRealIdentityTrigger.start(
                            context,
                            it.verifyToken,
                            object : ALRealIdentityCallback {
                                override fun onAuditResult(
                                    auditResult: ALRealIdentityResult,
                                    msg: String?
                                ) {
                                    OkGo.post<LzyResponse<FaceResultBean>>("https://server.example//api/Login/DescribeVerifyResult")
                                        .params("id", id)
                                        .params("BizId", it.bizId)
                                        .execute(object : JsonCallback<LzyResponse<FaceResultBean>>() {
                                            override fun onSuccess(response: Response<LzyResponse<FaceResultBean>>?) {
                                                response?.body()?.data?.let {
                                                    if (it.state == 0) {
                                                        showToastShort("认证失败")
                                                    } else {
                                                        showToastShort("认证成功，请登录")
                                                    }
                                                }
                                            }
                                        })
                                }
                            })
                    }
                }
            })
    }


    /**
     * Other activities are finished first, so after main starts and this activity finishes, the
     * main screen is the only one left.
     */
    private fun goToMain() {
        ActivityUtils.finishOtherActivities(this::class.java)
        MainActivityStarter.start(context)
        finish()
    }

    /**
     * Starts at 0, so the first press lands far past the 2000 ms window and shows the hint.
     */
    private var lastBackClick: Long = 0
    override fun onBackPressed() {
        // Example: a press at time t shows the hint and stores t; a press at t+1500 is under 2000
        // and exits; a press at t+2500 shows the hint again and resets the timer.
        if (System.currentTimeMillis() - lastBackClick >= 2000) {
            showToastShort("再次按下返回键退出")
            lastBackClick = System.currentTimeMillis()
        } else {
            AppUtils.exitApp()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }
}

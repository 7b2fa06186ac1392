/*
 * Runs the registration screen. The header title depends on the identity argument, and the
 * agreement line gets clickable links to two web pages. A verification code is requested for the
 * entered phone number. The form is checked locally and then posted to the register endpoint. A
 * successful response passes the returned account id to a payment-choice dialog, whose callback
 * opens the identity screen and closes this one.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.security.cloud.CloudRealIdentityTrigger
import com.blankj.utilcode.util.ActivityUtils
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.okgo.params
import com.zalbenor.library.utils.checkTVNotNull
import com.zalbenor.library.utils.getVerificationCode
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.beans.FaceBean
import com.work.greateducation.beans.FaceResultBean
import com.work.greateducation.beans.LoginBean
import com.work.greateducation.databinding.ActivityRegisterBinding
import com.work.greateducation.dialogs.PayWayDialog

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    /**
     * Defaults to 0 when the launching intent carries no value, and is sent unchanged as the
     * identity field on registration.
     */
    @Arg
    var identity: Int by argExtra(0)

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.container)
        // Any identity other than the two known constants leaves the title empty.
        mBinding.title.text = when (identity) {
            ChooseIdentityActivity.oldUser -> "老用户注册"
            ChooseIdentityActivity.newUser -> "新用户注册"
            else -> ""
        }
        // Make the two agreement titles clickable and highlighted
        val protocolStr = "我已阅读并同意“用户协议”和“隐私政策”"
        val spanStr = SpannableString(protocolStr)
        // The ranges 8–13 and 15–20 are end-exclusive character offsets into protocolStr, so
        // changing that text means moving every range here.
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "http://school.example//api/H5/user_agreement", "用户协议")
            }
        }, 8, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#51B0F2")), 8, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "http://school.example//api/H5/privacy_protocol", "隐私政策")
            }
        }, 15, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#51B0F2")), 15, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mBinding.protocolStr.text = spanStr
        // Without LinkMovementMethod the ClickableSpan handlers never receive taps.
        mBinding.protocolStr.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.login.antiShakeClick({
            login()
        })
        mBinding.getCode.antiShakeClick({
            getCode()
        })
        mBinding.register.antiShakeClick({
            register()
        })
    }

    private fun login() {
        // With false as the second argument, every screen above LoginActivity is finished but
        // LoginActivity itself stays, so the user lands back on it.
        ActivityUtils.finishToActivity(LoginActivity::class.java, false)
    }

    private fun getCode() {
        getVerificationCode("https://school.example/api/Common/getCode", mBinding.getCode, mBinding.phone, activity)
    }

    private fun register() {
        // The second check uses its own prompt for the invite code, and both checks must pass
        // before the length and agreement checks run.
        if (checkTVNotNull(mBinding.phone, mBinding.code, mBinding.password) &&
            checkTVNotNull(mBinding.inviteCode, "请输入邀请码")
        ) {
            // The elvis operator binds tighter than the comparison, so a null text counts as
            // length 0; for example, a five-character password is rejected.
            if (mBinding.password.text?.length ?: 0 < 6) {
                showToastShort("密码应不少于6位")
                return
            }
            if (!mBinding.protocol.isChecked) {
                showToastShort("请先阅读并同意“用户协议”和“隐私政策”")
                return
            }
            OkGo.post<LzyResponse<LoginBean>>("https://school.example//api/Login/register")
                .params("mobile", mBinding.phone)
                .params("check_code", mBinding.code)
                .params("password", mBinding.password)
                .params("invitation_code", mBinding.inviteCode)
                .params("identity", identity)
                .execute(object : DialogCallback<LzyResponse<LoginBean>>(LoadingDialog(context)) {
                    override fun onSuccess(response: Response<LzyResponse<LoginBean>>?) {
                        // The dialog only opens when the response carries data, and it uses the id
                        // of the newly created account.
                        response?.body()?.data?.let {
                            showToastShort("注册成功")
                            payWay(it.id)
                        }
                    }
                })
        }
    }

    private fun payWay(id: Int) {
        // This lambda is the only place that leaves the screen after registration; it starts the
        // identity screen with the same id.
        PayWayDialog(id) {
            IdentityActivityStarter.start(context, id)
            finish()
        }.show(supportFragmentManager, null)
    }

    // Real-person verification: fetch a token, run the check, then query the result
    private fun face(id: Int) {
        OkGo.post<LzyResponse<FaceBean>>("https://school.example//api/Login/DescribeVerifyToken")
            .params("id", id)
            .execute(object : DialogCallback<LzyResponse<FaceBean>>(LoadingDialog(context)) {
                override fun onSuccess(response: Response<LzyResponse<FaceBean>>?) {
                    response?.body()?.data?.let {
                        // Both callback arguments are ignored, so the result query below is sent
                        // however the verification flow ends.
                        CloudRealIdentityTrigger.start(
                            context,
                            it.verifyToken
                        ) { _, _ ->
                            OkGo.post<LzyResponse<FaceResultBean>>("https://school.example//api/Login/DescribeVerifyResult")
                                .params("id", id)
                                .params("BizId", it.bizId)
                                .execute(object : JsonCallback<LzyResponse<FaceResultBean>>() {
                                    override fun onSuccess(response: Response<LzyResponse<FaceResultBean>>?) {
                                        response?.body()?.data?.let {
                                            // A state of 0 is shown as failure; any other value
                                            // returns the user to the login screen.
                                            if (it.state == 0) {
                                                showToastShort("认证失败")
                                            } else {
                                                showToastShort("认证成功，请登录")
                                                ActivityUtils.finishToActivity(LoginActivity::class.java, false)
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
            })
    }

    /**
     * This is the layout resource id that BaseActivity receives for this screen.
     */
    override fun getLayoutId(): Int = R.layout.activity_register

}

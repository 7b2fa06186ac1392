/*
 * Completes a user's profile and then runs real-identity verification. The user picks a portrait,
 * which is compressed and kept as a file path in img. The next button checks the ID number, real
 * name and photo, uploads them with the id argument, and on success calls face. face fetches a
 * verify token and hands it to the identity SDK. When the SDK reports back, it asks the server for
 * the outcome and returns to the login screen on success.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import com.alibaba.security.cloud.CloudRealIdentityTrigger
import com.alibaba.security.realidentity.ALRealIdentityCallback
import com.alibaba.security.realidentity.ALRealIdentityResult
import com.blankj.utilcode.util.ActivityUtils
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.okgo.params
import com.zalbenor.library.utils.Unit
import com.zalbenor.library.utils.availablePath
import com.zalbenor.library.utils.checkEmpty
import com.zalbenor.library.utils.compress
import com.zalbenor.library.utils.glideShow
import com.zalbenor.library.utils.selectPic
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.beans.FaceBean
import com.work.greateducation.beans.FaceResultBean
import com.work.greateducation.databinding.ActivityIdentityBinding
import java.io.File

class IdentityActivity : BaseActivity<ActivityIdentityBinding>() {
    @Arg
    var id: Int by argExtra(-1)

    /**
     * Path of the compressed portrait; stays null until img() finishes, and while null next()
     * refuses to upload.
     */
    private var img: String? = null

    override fun getLayoutId(): Int =
        R.layout.activity_identity

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, {
            onBackPressed()
        })
        antiShakeClick(mBinding.img, {
            img()
        })
        antiShakeClick(mBinding.next, {
            next()
        })
    }

    private fun next() {
        // Both fields must pass checkEmpty before the photo and length checks run.
        if (mBinding.identity.checkEmpty() &&
            mBinding.realName.checkEmpty()
        ) {
            if (img == null) {
                showToastShort("请上传照片")
            } else if (mBinding.identity.text?.length != 18){
                showToastShort("身份证号码必须是18位")
            } else {
                OkGo.post<LzyResponse<Any>>("https://edu-server.example//api/Login/perfect")
                    .params("id", id)
                    .params("id_number", mBinding.identity)
                    .params("real_name", mBinding.realName)
                    .params("portrait", File(img!!))
                    .execute(object : DialogCallback<LzyResponse<Any>>(
                        LoadingDialog(context)
                    ) {
                        override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                            showToastShort("上传成功")
                            // Verification starts only after the profile upload succeeds, and it
                            // uses the same id.
                            face(id)
                        }
                    })
            }
        }
    }

    private fun img() {
        selectPic(activity) {
            // Only the first picked image is used; its path is compressed with 500 and Unit.kb as
            // size arguments, and the callback receives the resulting path.
            it[0].availablePath().compress(context, {
                img = it
                mBinding.img.glideShow(it)
            }, 500, Unit.kb)
        }
    }

    // Starts the real-identity verification, then asks the server for its result
    private fun face(id: Int) {
        OkGo.post<LzyResponse<FaceBean>>("https://edu-server.example//api/Login/DescribeVerifyToken")
            .params("id", id)
            .execute(object : DialogCallback<LzyResponse<FaceBean>>(
                LoadingDialog(context)
            ) {
                override fun onSuccess(response: Response<LzyResponse<FaceBean>>?) {
                    response?.let {
                        it.body()?.data?.let {
                            CloudRealIdentityTrigger.start(context, it.verifyToken, object : ALRealIdentityCallback {
                                // The SDK result and message are not read; the server's answer
                                // below decides what the user sees.
                                override fun onAuditResult(result: ALRealIdentityResult?, msg: String?) {
                                    OkGo.post<LzyResponse<FaceResultBean>>("https://edu-server.example//api/Login/DescribeVerifyResult")
                                        .params("id", id)
                                        .params("BizId", it.bizId)
                                        .execute(object : JsonCallback<LzyResponse<FaceResultBean>>(){
                                            override fun onSuccess(response: Response<LzyResponse<FaceResultBean>>?) {
                                                response?.let {
                                                    it.body()?.data?.let {
                                                        // A state of 0 means failure; any other value counts
                                                        // as success.
                                                        if (it.state == 0) {
                                                            showToastShort("认证失败")
                                                        } else {
                                                            showToastShort("认证成功，请登录")
                                                            // Passing false closes the activities above
                                                            // LoginActivity but keeps LoginActivity itself open.
                                                            ActivityUtils.finishToActivity(LoginActivity::class.java, false)
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                }
                            })
                        }
                    }
                }
            })
    }
}

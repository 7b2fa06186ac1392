/*
 * Shows the user's profile from the MineBean handed to this screen and lets the user pick a new
 * avatar or nickname, then posts those changes. init fills the rows from mineBean, and initClicks
 * wires each row to a handler. avatar() and nickName() only store the chosen values in the avatar
 * and nickName fields and refresh the display; nothing is sent until confirm() reads those fields.
 * When an avatar was picked, confirm builds and executes the request from inside the compress
 * callback; otherwise it sends the nickname at once.
 */
package com.work.greateducation.activities

import activitystarter.ActivityStarterConfig
import activitystarter.Arg
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.GsonUtils
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.utils.availablePath
import com.zalbenor.library.utils.compress
import com.zalbenor.library.utils.glideShow
import com.zalbenor.library.utils.selectCutPic
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.beans.MineBean
import com.work.greateducation.databinding.ActivityPersonInfoBinding
import com.work.greateducation.utils.MineBeanToJsonConverter
import java.io.File

/**
 * Registers MineBeanToJsonConverter with ActivityStarter so that a MineBean can be passed in as a
 * launch argument.
 */
@ActivityStarterConfig(converters = [MineBeanToJsonConverter::class])
class PersonInfoActivity : BaseActivity<ActivityPersonInfoBinding>() {

    @Arg
    var mineBean: MineBean by argExtra(
        GsonUtils.fromJson(
            "",
            MineBean::class.java
        )
    )

    /**
     * Path of the newly picked image; null means the avatar is unchanged, and confirm() relies on
     * that.
     */
    private var avatar: String? = null

    /**
     * Nickname confirmed in the dialog; null means unchanged.
     */
    private var nickName: String? = null

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        mBinding.avatar.rightIconIV.scaleType = ImageView.ScaleType.CENTER_CROP
        glideShow(mBinding.avatar.rightIconIV, mineBean.avatar)
        mBinding.inviteCode.setRightString(mineBean.invitationCode)
        mBinding.realName.setRightString(mineBean.realName)
        mBinding.nickName.setRightString(mineBean.userName)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person_info
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick { onBackPressed() }
        mBinding.avatar.antiShakeClick { avatar() }
        mBinding.nickName.antiShakeClick { nickName() }
        mBinding.verified.antiShakeClick { verified() }
        mBinding.confirm.antiShakeClick { confirm() }
    }


    private fun avatar() {
        // The count of 1 means it[0] is the single chosen image, and its path is kept for upload.
        selectCutPic(activity, 1) {
             avatar = it[0].availablePath()
            glideShow(mBinding.avatar.rightIconIV, avatar!!)
        }
    }

    private fun nickName() {
        val dialog = MaterialDialog(context)
        dialog.input(
            hint = "请输入昵称",
            prefill = mineBean.userName
        )    //设置输入框内容
        dialog.positiveButton(text = "确定") {
            // Set only by the confirm button, so cancelling keeps the earlier value; an empty
            // input still yields a non-null empty string, which confirm() counts as a change.
            nickName = dialog.getInputField().text.toString()
            mBinding.nickName.setRightString(nickName)
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }

    private fun verified() {
        // Real-name verification happens on another screen, which gets the current real name and
        // ID number.
        VerifiedActivityStarter.start(context, mineBean.realName, mineBean.idNumber)
    }

    private fun confirm() {
        // With both fields null there is nothing to send, so no request is built.
        if (avatar == null && nickName == null) {
            showToastShort("请先进行修改")
        } else {
            val post: PostRequest<LzyResponse<Any>> = OkGo.post<LzyResponse<Any>>("https://edu.example//api/User/updateUserInfo")
            avatar?.let {
                // The avatar parameter, the optional nickname and the request itself are all
                // handled inside the callback passed to compress, so the upload happens only after
                // that callback runs.
                it.compress(context, {
                    post.params("avatar", File(it))
                    nickName?.let { name ->
                        post.params("user_name", name)
                    }
                    post.execute(object :
                        DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                        // Only shows a toast, and the stored fields are not cleared.
                        override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                            showToastShort("修改成功")
                        }
                    })
                })
            } ?: kotlin.run {
                // This branch runs only when no avatar was picked, so nickName is non-null here.
                nickName?.let {name ->
                    post.params("user_name", name)
                }

                post.execute(object :
                    DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                    override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                        showToastShort("修改成功")
                    }
                })
            }

        }
    }


}

/*
 * Collects feedback text, the phone field and picked images, then posts them together as one
 * multipart request. The image adapter is created lazily, and creating it also attaches it to the
 * img list and wires its add and delete callbacks, so init reads it once to make it exist. Tapping
 * add opens the picker, and picked files are appended to the adapter. The apply button sends the
 * request only when the content field passes checkEmpty, and the screen finishes after a
 * successful response.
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
import com.zalbenor.library.utils.availablePath
import com.zalbenor.library.utils.selectPic
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.FeedbackImgAdapter
import com.work.greateducation.beans.FeedbackImgBean
import com.work.greateducation.databinding.ActivityFeedbackBinding
import java.io.File

@MakeActivityStarter
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    /**
     * Building the adapter touches mBinding.img, so its first access must come after the binding
     * exists; init is where that happens.
     */
    private val feedbackImgAdapter by lazy {
        FeedbackImgAdapter().apply {
            mBinding.img.adapter = this
            setOnAddListener {
                img()
            }
            // Registering the delete view id is what routes its taps to the child-click listener
            // below, which removes the tapped row.
            addChildClickViewIds(R.id.delete)
            setOnItemChildClickListener { _, _, position ->
                remove(position)
            }
        }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        // Touch the lazy adapter so it gets attached to the list
        feedbackImgAdapter
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, {
            onBackPressed()
        })
        antiShakeClick(mBinding.apply, {
            apply()
        })
    }

    fun img() {
        // The adapter's remaining capacity is passed to the picker as its limit, and each picked
        // result becomes a bean holding its availablePath.
        selectPic(activity, feedbackImgAdapter.canAddCount()) {
            feedbackImgAdapter.addData(it.map { FeedbackImgBean(it.availablePath()) })
        }
    }

    private fun apply() {
        if (mBinding.content.checkEmpty()) {
            // Content and phone go as form fields, and each path in realItems goes as a file part
            // under "img[]".
            OkGo.post<LzyResponse<Any>>("https://api.example//api/User/feedback")
                .params("content", mBinding.content)
                .params("title", mBinding.phone)
                .addFileParams("img[]", feedbackImgAdapter.realItems.map { File(it.path) })
                .execute(object :
                    DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                    // Only success is handled here, and it shows a toast before closing the
                    // screen.
                    override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                        showToastShort("提交成功")
                        finish()
                    }
                })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

}

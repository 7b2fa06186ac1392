/*
 * Shows the outcome of one answered question as a right or wrong icon, a headline and a reward
 * line. Both values come in as argument extras and are read once in init. isCancelable is false,
 * so the user cannot close the dialog with back or an outside touch.
 */
package com.work.greateducation.dialogs

import activitystarter.Arg
import android.annotation.SuppressLint
import android.view.View
import com.zalbenor.library.base.BaseDialogFragment
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.databinding.DialogAnswerResultBinding

@SuppressLint("SetTextI18n")
class AnswerResultDialog : BaseDialogFragment<DialogAnswerResultBinding>() {

    @get:Arg
    var count: Float by argExtra(-1f)

    @get:Arg
    var result: Boolean by argExtra(true)
    override fun init() {
        super.init()
        isCancelable=false
        if (result) {
            mBinding.img.setImageResource(R.mipmap.icon_zhengque)
            mBinding.state.text = "恭喜答对啦"
            // -1 is the argExtra default and means no count was passed, so the reward line is
            // hidden. A Float prints with a decimal, so 5f shows as 5.0.
            if (count != -1f) {
                mBinding.content.text = "获得${count}文化果"
            } else {
                mBinding.content.visibility = View.GONE
            }
        } else {
            mBinding.img.setImageResource(R.mipmap.icon_dacuo)
            mBinding.state.text = "答题错误"
            mBinding.content.text = "再接再厉哟"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_answer_result
    }
}

/*
 * Runs a quiz screen that loads one question from the server, lets the user pick a single option,
 * reveals the correct one, then reports the result and loads the next question. getQuestion fills
 * the views, resets the adapter's selection state and stores the question in currentQuestion. The
 * adapter's click handler compares the pick with currentQuestion.answer, shows a result dialog
 * and, after the delays, calls answer. When answer succeeds it calls getQuestion again, so the
 * screen loops through questions.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.adapters.QuestionAdapter
import com.work.greateducation.beans.QuestionBean
import com.work.greateducation.dialogs.AnswerResultDialogStarter
import com.work.greateducation.databinding.ActivityQuestionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionActivity : BaseActivity<ActivityQuestionBinding>() {

    /**
     * Its getter is renamed so it does not clash with the getTitle() that the activity inherits.
     */
    @Arg
    @get:JvmName("getTitle_2")
    var title: String by argExtra("")

    /**
     * The default -1 means no category_id is sent with the question request.
     */
    @Arg
    var id: Int by argExtra(-1)

    /**
     * The first access attaches the adapter to the question list, so it must come after the
     * binding exists. That first access happens in getQuestion's success callback.
     */
    private val questionAdapter: QuestionAdapter by lazy {
        QuestionAdapter().apply {
            mBinding.question.adapter = this
            setOnItemClickListener { _, _, position ->
                if (currentQuestion == null) return@setOnItemClickListener
                val item = getItem(position) ?: return@setOnItemClickListener
                // Blocks a second tap on the same question until getQuestion resets selection to
                // -1.
                if (selection != -1) return@setOnItemClickListener
                val answerFlag = item.option == currentQuestion!!.answer
                if (!answerFlag) {
                    mBinding.answer.text = "正确答案： ${currentQuestion!!.answer}"
                    mBinding.answer.visibility = View.VISIBLE
                } else {
                    mBinding.answer.visibility = View.INVISIBLE
                }
                // Finds the index of the correct option. If several options match, the last one
                // wins; if none does, the value set by the reset in getQuestion stays.
                for (i in 0 until itemCount) {
                    val it = getItem(i)
                    if (it?.option == currentQuestion!!.answer) {
                        correctSelection = i
                    }
                }
                selection = position
                notifyItemChanged(selection)
                // The correct row needs a separate redraw only when it differs from the tapped
                // row.
                if (!answerFlag) {
                    notifyItemChanged(correctSelection)
                }
                val starter = AnswerResultDialogStarter.newInstance(answerFlag, currentQuestion!!.balance.toFloat())
                starter.show(supportFragmentManager, "")
                // Keep the result dialog up for three seconds, then submit the answer three seconds after closing it
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        delay(3000)
                    }
                    starter.dismissAllowingStateLoss()
                    withContext(Dispatchers.IO) {
                        delay(3000)
                    }
                    answer(answerFlag)
                }
            }
        }
    }

    /**
     * Stays null until the first load succeeds; taps before then are ignored.
     */
    private var currentQuestion: QuestionBean? = null

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        mBinding.title.text = title
        getQuestion()
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back) {
            onBackPressed()
        }
    }

    /**
     * With id 5 the request carries category_id=5; with id -1 it carries no category parameter.
     */
    private fun getQuestion() {
        OkGo.post<LzyResponse<QuestionBean>>("https://question-api.example//api/Index/topic")
            .apply {
                if (id != -1) {
                    params("category_id", id)
                }
            }
            .execute(object : DialogCallback<LzyResponse<QuestionBean>>(LoadingDialog(context)) {
                override fun onSuccess(response: Response<LzyResponse<QuestionBean>>?) {
                    val data = response?.body()?.data ?: return
                    // A balance of -1.0 hides the cultural row, its title and its divider; any
                    // other value is shown as text.
                    if ( data.balance == -1.0 ) {
                        mBinding.culturalTitle.visibility = View.INVISIBLE
                        mBinding.cultural.visibility = View.INVISIBLE
                        mBinding.divider3.visibility = View.INVISIBLE
                    } else {
                        mBinding.culturalTitle.visibility = View.VISIBLE
                        mBinding.cultural.visibility = View.VISIBLE
                        mBinding.divider3.visibility = View.VISIBLE
                        mBinding.cultural.text = data.balance.toString()
                    }
                    mBinding.questionTitle.text = data.title
                    // Both indexes are reset before the new options are set, so no row draws as
                    // picked and taps work again.
                    questionAdapter.selection = -1
                    questionAdapter.correctSelection = -1
                    questionAdapter.setList(data.option)
                    questionAdapter.notifyDataSetChanged()
                    mBinding.answer.visibility = View.INVISIBLE
                    // Stored after the views are filled, so the click guard lets taps through only
                    // once a question is loaded.
                    currentQuestion = data
                }
            })
    }

    /**
     * Sends state 1 for a right answer and 2 for a wrong one. It needs currentQuestion to be
     * non-null, and only a successful reply loads the next question.
     */
    internal fun answer(flag: Boolean) {
        OkGo.post<LzyResponse<Any>>("https://question-api.example//api/Index/answer")
            .params("type", currentQuestion!!.type)
            .params("topic_id", currentQuestion!!.id)
            .params("state", if (flag) 1 else 2)
            .params("balance", currentQuestion!!.balance)
            .execute(object : DialogCallback<LzyResponse<Any>>(LoadingDialog(context)) {
                override fun onSuccess(response: Response<LzyResponse<Any>>?) {
                    getQuestion()
                }
            })
    }

    override fun getLayoutId() = R.layout.activity_question
}

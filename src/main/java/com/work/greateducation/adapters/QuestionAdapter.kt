/*
 * Renders a question's options as rows and colours each by comparing its adapter position with two
 * indices set from outside: the option the user picked and the correct one. Callers set selection
 * and correctSelection, then refresh the list so convert runs again for every row.
 */
package com.work.greateducation.adapters

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.QuestionBean

class QuestionAdapter : BaseQuickAdapter<QuestionBean.Option, BaseViewHolder>(R.layout.item_question) {

    /**
     * Adapter position of the picked option, with -1 meaning none; it only takes effect once
     * correctSelection is no longer -1.
     */
    var selection: Int = -1
    var correctSelection: Int = -1

    override fun convert(helper: BaseViewHolder, item: QuestionBean.Option) {
        item?.let {
            helper.setText(R.id.choice, "${item.option}.")
                .setText(R.id.content, item.content)
            // Branch order matters: while correctSelection is -1 every row is default, even the
            // picked one. With correctSelection 2 and selection 0, row 2 turns correct, row 0
            // incorrect and all other rows default.
            when {
                correctSelection == -1 -> {
                    helper.setBackgroundResource(R.id.container, R.drawable.shape_option_default)
                    LogUtils.dTag("wwd", "${helper.adapterPosition} 未选择")
                }
                correctSelection == helper.adapterPosition -> {
                    helper.setBackgroundResource(
                        R.id.container,
                        R.drawable.shape_option_correct
                    )
                    LogUtils.dTag("wwd", "${helper.adapterPosition} 正确选项")
                }
                (selection == helper.adapterPosition) && (correctSelection != helper.adapterPosition) -> {
                    helper.setBackgroundResource(
                        R.id.container,
                        R.drawable.shape_option_incorrect
                    )
                    LogUtils.dTag("wwd", "${helper.adapterPosition} 此项为选中项")
                }
                else -> {
                    helper.setBackgroundResource(R.id.container, R.drawable.shape_option_default)
                    LogUtils.dTag("wwd", "${helper.adapterPosition} else")
                }
            }
        }
    }
}

/*
 * Draws one cell per daily task, where the task's state picks the day badge background, a status
 * label and that label's colour.
 */
package com.work.greateducation.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.HomeBean

class TaskAdapter : BaseQuickAdapter<HomeBean.Task, BaseViewHolder>(R.layout.item_task) {

    override fun convert(helper: BaseViewHolder, item: HomeBean.Task) {
        item?.let {
            helper.setText(R.id.day, it.date)
                .setBackgroundResource(
                    R.id.day, when (it.state) {
                        1 -> R.mipmap.icon_dadui
                        2 -> R.mipmap.icon_weida
                        3 -> R.mipmap.icon_kebuda
                        else -> R.mipmap.icon_weida
                    }
                )
                ?.setText(
                    R.id.state, when (it.state) {
                        1 -> "已答"
                        2 -> "未答"
                        3 -> "可补答"
                        else -> ""
                    }
                )
                ?.setTextColor(
                    R.id.state, when (it.state) {
                        1 -> Color.parseColor("#FF6946")
                        2 -> Color.parseColor("#999999")
                        3 -> Color.parseColor("#CCCCCC")
                        else -> Color.parseColor("#999999")
                    }
                )
            // The connector to the next day is hidden on the last item
            helper.setVisible(R.id.right, helper.adapterPosition != itemCount - 1)
        }
    }
}

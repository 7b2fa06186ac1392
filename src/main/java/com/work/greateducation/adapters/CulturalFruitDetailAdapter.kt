/*
 * Renders each CulturalFruitDetailBean as a change record in an item_cultural_fruit_detail row,
 * showing its content, creation time and a signed, coloured balance.
 */
package com.work.greateducation.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.CulturalFruitDetailBean

class CulturalFruitDetailAdapter : BaseQuickAdapter<CulturalFruitDetailBean, BaseViewHolder>(R.layout.item_cultural_fruit_detail) {

    override fun convert(helper: BaseViewHolder, item: CulturalFruitDetailBean) {
        item?.let {
            // State 1 gives a plus sign and green text, and any other state gives a minus sign and
            // red. For example, state 1 with balance 5 shows "+5" in green.
            helper.setText(R.id.title, it.content)
                .setText(R.id.time, it.createTime)
                .setText(R.id.change, "${if (it.state == 1) "+" else "-"}${it.balance}")
                .setTextColor(R.id.change, Color.parseColor(if (it.state == 1) "#57C25E" else "#EC4343"))
        }
    }
}

/*
 * Lists GuideBean entries as item_guide_sub rows, binding only each entry's title into the title
 * text view.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.GuideBean

class GuideSubAdapter : BaseQuickAdapter<GuideBean, BaseViewHolder>(R.layout.item_guide_sub) {

    override fun convert(helper: BaseViewHolder, item: GuideBean) {
        item?.let {
            helper.setText(R.id.title, it.title)
        }
    }
}

/*
 * Binds each AtyDetailBean.Date entry to an item_aty_detail row, putting its name, number and
 * activity into the name, amount and aty text views.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.AtyDetailBean

class AtyDetailAdapter : BaseQuickAdapter<AtyDetailBean.Date, BaseViewHolder>(R.layout.item_aty_detail) {

    override fun convert(helper: BaseViewHolder, item: AtyDetailBean.Date) {
        item?.let {
            helper.setText(R.id.name, it.name)
                .setText(R.id.amount, it.number)
                .setText(R.id.aty, it.activity)
        }
    }
}

/*
 * Shows each VIP description entry as a row, putting title1 in the activity view and title2 in the
 * cost view.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.VipBean

class VipDescAdapter : BaseQuickAdapter<VipBean.Data, BaseViewHolder>(R.layout.item_vip_desc) {

    override fun convert(helper: BaseViewHolder, item: VipBean.Data) {
        item?.let {
            helper.setText(R.id.aty, it.title1)
            helper.setText(R.id.cost, it.title2)
        }
    }
}

/*
 * Shows each send record as a row, copying its mobile number, count and creation time straight
 * from the bean into three text views.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.SendRecordBean

class SendRecordAdapter : BaseQuickAdapter<SendRecordBean, BaseViewHolder>(R.layout.item_send_record) {

    override fun convert(helper: BaseViewHolder, item: SendRecordBean) {
        item?.let {
            helper
                .setText(R.id.phone, it.mobile)
                .setText(R.id.count, it.number)
                .setText(R.id.time, it.createTime)
        }
    }
}

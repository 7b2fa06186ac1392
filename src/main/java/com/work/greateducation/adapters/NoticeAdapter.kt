/*
 * Binds each NoticeBean to an item_notice_all row, showing only its title in the notice view; no
 * other field of the bean is displayed.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.NoticeBean

class NoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice_all) {

    override fun convert(helper: BaseViewHolder, item: NoticeBean) {
        item?.let {
            helper.setText(R.id.notice, it.title)
        }
    }
}

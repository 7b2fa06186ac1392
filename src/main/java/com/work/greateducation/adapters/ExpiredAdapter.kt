/*
 * Fills an item_expired row from a CulturalPkgBean. It shows the name, the buy and end dates, the
 * total and daily release, and the released and unreleased amounts, each behind a label. It writes
 * the same seven fields as MyCulturalPkgAdapter, but into its own layout and without the activity
 * count.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.CulturalPkgBean

class ExpiredAdapter : BaseQuickAdapter<CulturalPkgBean, BaseViewHolder>(R.layout.item_expired) {

    override fun convert(helper: BaseViewHolder, item: CulturalPkgBean) {
        item?.let {
            helper.setText(R.id.name, it.name)
            helper.setText(R.id.buyTime, "购买日期 ：${it.buyTime}")
            helper.setText(R.id.endTime, "到期时间 ：${it.endTime}")
            helper.setText(R.id.totalRelease, "总释放 ：${it.totalRelease}")
            helper.setText(R.id.dailyRelease, "每天释放 ：${it.dailyRelease}")
            helper.setText(R.id.alreadyReleased, "已经释放 ：${it.released}")
            helper.setText(R.id.notReleased, "未释放 ：${it.notReleased}")
        }
    }
}

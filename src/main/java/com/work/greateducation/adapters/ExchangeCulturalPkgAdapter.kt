/*
 * Shows each exchangeable package in an item_exchange_cultural_pkg row with labelled activity,
 * duration in days, total and daily release, maximum holding and price. Each row also shows a
 * have/max counter, such as "2/3", built from haveNumber and highestNumber.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.ExchangeCulturalPkgBean

class ExchangeCulturalPkgAdapter : BaseQuickAdapter<ExchangeCulturalPkgBean, BaseViewHolder>(R.layout.item_exchange_cultural_pkg) {

    override fun convert(helper: BaseViewHolder, item: ExchangeCulturalPkgBean) {
        item?.let {
            // The exchange button and the cost are visible only while haveNumber is below
            // highestNumber. At 2 of 3 both show, and at 3 of 3 both are hidden so no further
            // exchange is offered.
            helper.setText(R.id.name, it.name)
                .setText(R.id.aty, "活跃度 ：${it.activity}")
                .setText(R.id.deadline, "期限 ： ${it.duration}天")
                .setText(R.id.totalRelease, "总释放 ：${it.totalRelease}")
                .setText(R.id.dailyRelease, "每天可释放${it.dailyRelease}文化果")
                .setText(R.id.totalOwn, "最高拥有数量 ：${it.highestNumber}")
                .setText(R.id.currentOwn, "${it.haveNumber}/${it.highestNumber}")
                .setText(R.id.cost, "${it.balance}文化果")
                .setVisible(R.id.exchange, it.haveNumber < it.highestNumber)
                .setVisible(R.id.cost, it.haveNumber < it.highestNumber)
        }
    }
}

/*
 * Fills a team member row: it loads the avatar through the glideShow extension, then sets the name
 * with a rank suffix, the account, personal and team activity, and the team size.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenor.library.utils.glideShow
import com.work.greateducation.R
import com.work.greateducation.beans.TeamBean

class TeamAdapter : BaseQuickAdapter<TeamBean.User, BaseViewHolder>(R.layout.item_team) {

    override fun convert(helper: BaseViewHolder, item: TeamBean.User) {
        item?.let {
            helper.glideShow(context, it.avatar, R.id.avatar)
                .setText(
                    R.id.name, "${it.userName}(${when (it.segment) {
                        1 -> "准将"
                        2 -> "参将"
                        3 -> "副将"
                        4 -> "总兵"
                        5 -> "提督"
                        6 -> "总督"
                        else -> ""
                    }})"
                )
                .setText(R.id.account, "账号：${it.mobile}")
                .setText(R.id.aty, "活跃度: ${it.activity}")
                .setText(R.id.teamAty, "团队活跃度: ${it.teamActivity}")
                .setText(R.id.teamNumber, "${it.teamCount}")
        }
    }
}

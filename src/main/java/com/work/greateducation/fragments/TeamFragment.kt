/*
 * Shows the user's team as a paged, pull-to-refresh list. getData calls refresh on the
 * RefreshableController, which calls getTeam with a page number. Each successful response rewrites
 * the referrer and team-activity header lines and passes that page's users back to the controller
 * for the TeamAdapter. The adapter and controller are created lazily on first use.
 */
package com.work.greateducation.fragments

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenor.library.base.BaseTab2Fragment
import com.zalbenor.library.controllers.RefreshableController
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.activities.InviteActivityStarter
import com.work.greateducation.adapters.TeamAdapter
import com.work.greateducation.beans.TeamBean
import com.work.greateducation.databinding.ActivityTeamFragmentBinding

class TeamFragment : BaseTab2Fragment<ActivityTeamFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_team_fragment
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.title)
    }

    override fun getData() {
        super.getData()
        refreshableController.refresh()
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.invite, { invite() })
    }

    private fun invite() {
        InviteActivityStarter.start(context)
    }

    /**
     * Building the adapter also attaches it to the team list, so the list has no adapter until
     * something first reads teamAdapter, here the controller's construction.
     */
    private val teamAdapter: TeamAdapter by lazy {
        mBinding.team.adapter = TeamAdapter()
        (mBinding.team.adapter as TeamAdapter)
    }

    private val refreshableController: RefreshableController<TeamBean.User, BaseViewHolder, TeamAdapter> by lazy {
        RefreshableController(mBinding.refresh, teamAdapter).also {
            // requestData is set before lazy returns the controller, so the first refresh()
            // already has a loader.
            it.requestData = ::getTeam
        }
    }

    /**
     * page is sent unchanged as the "page" form parameter. The controller decides which number a
     * refresh or a further load uses.
     */
    fun getTeam(page: Int) {
        OkGo.post<LzyResponse<TeamBean>>("https://edu-api.example//api/User/myTeam").params(
            "page",
            page
        ).execute(object : JsonCallback<LzyResponse<TeamBean>>() {
            override fun onSuccess(response: Response<LzyResponse<TeamBean>>?) {
                // When the body or data is null, handleRefreshableData is not called, so the
                // controller receives nothing for that page.
                response?.body()?.data?.let {
                    // The header is overwritten on every page, so it shows the values from the
                    // latest response.
                    mBinding.referrer.text = "我的推荐人：${it.recommendMobile}"
                    mBinding.teamAty.text = "我的团队活跃度：${it.teamActivity}"
                    refreshableController.handleRefreshableData(it.user)
                }
            }
        })
    }

}

/*
 * Shows the user's transfer history as a paged, pull-to-refresh list. A RefreshableController owns
 * the paging. On startup the activity calls refresh, and the controller asks for a page through
 * the callback given to setRequestData, which is getRecord. getRecord posts that page number and
 * hands the returned list back through handleRefreshableData. Building the controller first
 * touches the lazy adapter, which attaches itself to the list view.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.controllers.RefreshableController
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.SendRecordAdapter
import com.work.greateducation.beans.SendRecordBean
import com.work.greateducation.databinding.ActivitySendRecordBinding
import com.work.greateducation.views.EmptyView

@MakeActivityStarter
class SendRecordActivity : BaseActivity<ActivitySendRecordBinding>() {

    /**
     * First access attaches the adapter to the list view and sets its empty view; the controller's
     * construction triggers this.
     */
    private val sendRecordAdapter by lazy {
        SendRecordAdapter().apply {
            mBinding.record.adapter = this
            setEmptyView(EmptyView(context, "暂无转让记录"))
        }
    }

    private val refreshableController by lazy {
        RefreshableController<SendRecordBean, BaseViewHolder, SendRecordAdapter>(
            mBinding.refresh,
            sendRecordAdapter,
        ).apply {
            setRequestData { page -> getRecord(page) }
        }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        refreshableController.refresh()
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back) { onBackPressed() }
    }

    /**
     * The page number comes from the controller through setRequestData.
     */
    private fun getRecord(page: Int) {
        OkGo.post<LzyResponse<List<SendRecordBean>>>("https://backend.example//api/User/giveLog")
            .params("page", page)
            .execute(object : JsonCallback<LzyResponse<List<SendRecordBean>>>() {
                override fun onSuccess(response: Response<LzyResponse<List<SendRecordBean>>>?) {
                    response?.body()?.data?.let {
                        // When the response has no data, nothing is passed to the controller.
                        refreshableController.handleRefreshableData(it)
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_record
    }

}

/*
 * Shows the user's expired packages. init offsets the back button from the top and posts to myBag
 * with type 2. The response replaces the adapter's list, and an empty view appears when that list
 * is empty.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.ExpiredAdapter
import com.work.greateducation.beans.CulturalPkgBean
import com.work.greateducation.databinding.ActivityExpiredBinding
import com.work.greateducation.views.EmptyView

@MakeActivityStarter
class ExpiredActivity : BaseActivity<ActivityExpiredBinding>() {

    /**
     * Built on first access inside the response callback, this attaches the adapter and its empty
     * view. So if the response carries no data, neither is ever set.
     */
    private val expiredAdapter: ExpiredAdapter by lazy {
        ExpiredAdapter().also {
            mBinding.expired.adapter = it
            it.setEmptyView(EmptyView(context, "暂无过期文化包"))
        }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        getExpired()
    }

    override fun initClicks() {
        super.initClicks()
        // The back button simply behaves like the system back action.
        antiShakeClick(mBinding.back) {
            onBackPressed()
        }
    }

    private fun getExpired() {
        OkGo.post<LzyResponse<List<CulturalPkgBean>>>("https://api.example//api/User/myBag")
            .params("type",2)
            .execute(object : JsonCallback<LzyResponse<List<CulturalPkgBean>>>() {
                override fun onSuccess(response: Response<LzyResponse<List<CulturalPkgBean>>>?) {
                    response?.body()?.data?.also {
                        expiredAdapter.setList(it)
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.activity_expired
}

/*
 * Loads the user's activity record from the activityLog endpoint as soon as the screen is
 * initialised. The current value goes into the aty text and the entries go into the detail list. A
 * header entry is prepended to the returned list before it reaches the adapter, so the list's
 * first row always carries the column titles.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.AtyDetailAdapter
import com.work.greateducation.beans.AtyDetailBean
import com.work.greateducation.databinding.ActivityAtyDetailBinding

@MakeActivityStarter
class AtyDetailActivity : BaseActivity<ActivityAtyDetailBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_aty_detail

    /**
     * The adapter is created on first access, which is the setList call in the success callback,
     * and attaches itself to the detail view at that moment. Until a response arrives, the list
     * has no adapter.
     */
    private val atyDetailAdapter: AtyDetailAdapter by lazy {
        AtyDetailAdapter().apply { mBinding.detail.adapter = this }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        getDetail()
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, {
            onBackPressed()
        })
    }

    private fun getDetail() {
        OkGo.post<LzyResponse<AtyDetailBean>>("https://server.example//api/User/activityLog")
            .execute(object : JsonCallback<LzyResponse<AtyDetailBean>>() {
                override fun onSuccess(response: Response<LzyResponse<AtyDetailBean>>?) {
                    // A null response, body or data leaves the screen unchanged.
                    response?.body()?.data?.let {
                        mBinding.aty.text = "当前活跃度：${it.activity}"
                        // header row of the list
                        it.date.add(0,
                            AtyDetailBean.Date("活跃度", -1, "包名", "数量")
                        )
                        // The list passed here is the same date list from the response, now
                        // including the header entry that add inserted in place at index 0.
                        atyDetailAdapter.setList(it.date)
                    }
                }
            })
    }

}

/*
 * Fetches the notice list once at startup and shows it. Tapping a notice opens the web screen with
 * a detail page built from that notice's id and a fixed title. init starts the request, the
 * success callback fills the lazily created adapter, and the adapter's click listener reads the
 * tapped item back from that adapter.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.NoticeAdapter
import com.work.greateducation.beans.NoticeBean
import com.work.greateducation.databinding.ActivityNoticeBinding

@MakeActivityStarter
class NoticeActivity : BaseActivity<ActivityNoticeBinding>() {


    private val noticeAdapter by lazy {
        NoticeAdapter().apply {
            mBinding.notices.adapter = this
            // If getItem returns null for the tapped position, the tap is ignored.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // The activity has to be qualified for its context, because inside apply the
                    // receiver is the adapter.
                    WebActivity.start(
                        this@NoticeActivity.context,
                        "http://edu.example//api/H5/notice?id=${it.id}",
                        "公告详情"
                    )
                }
            }
        }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)

        getNotice()
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick({ onBackPressed() })
    }

    private fun getNotice() {
        OkGo.post<LzyResponse<List<NoticeBean>>>("https://edu.example//api/Index/noticeList")
            .execute(object : JsonCallback<LzyResponse<List<NoticeBean>>>() {
                override fun onSuccess(response: Response<LzyResponse<List<NoticeBean>>>?) {
                    // A null response or data skips the update. Otherwise setList fills the
                    // adapter with the returned notices.
                    response?.body()?.data?.let {
                        noticeAdapter.setList(it)
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.activity_notice
}

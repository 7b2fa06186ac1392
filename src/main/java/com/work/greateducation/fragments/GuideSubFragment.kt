/*
 * Shows one list of guide articles, whose kind is chosen by the type argument. When data is
 * requested, it posts that kind to the article list endpoint and hands the returned items to an
 * adapter. The adapter is bound to the list lazily, and tapping a row opens the detail screen with
 * that item's id.
 */
package com.work.greateducation.fragments

import activitystarter.Arg

import com.zalbenor.library.base.BaseTabFragment
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.activities.GuideDetailActivityStarter
import com.work.greateducation.adapters.GuideSubAdapter
import com.work.greateducation.beans.GuideBean
import com.work.greateducation.databinding.FragmentGuideSubBinding

class GuideSubFragment : BaseTabFragment<FragmentGuideSubBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_sub
    }

    @Arg
    var type: String by argExtra(GuideFragment.Guide)

    /**
     * The adapter is created on first access, here the first successful response, so the binding
     * already exists when it is attached and given its click listener.
     */
    private val guideSubAdapter: GuideSubAdapter by lazy {
        val adapter = GuideSubAdapter()
        mBinding.guide.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { GuideDetailActivityStarter.start(context, it.id) }
        }
        adapter
    }

    override fun getData() {
        super.getData()
        getGuide()
    }

    private fun getGuide() {
        // type 1 is the starter guide, 2 the answers to common questions
        OkGo.post<LzyResponse<List<GuideBean>>>("https://greateducation.example//api/Article/articleList")
                .params("type", if (type == GuideFragment.Guide) 1 else 2)
                .execute(object : JsonCallback<LzyResponse<List<GuideBean>>>() {
                    override fun onSuccess(response: Response<LzyResponse<List<GuideBean>>>?) {
                        // A null response, body or data leaves the list as it was.
                        response?.body()?.data?.let {
                            guideSubAdapter.setList(it)
                        }
                    }
                })
    }
}

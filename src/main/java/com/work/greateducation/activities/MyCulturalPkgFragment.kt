/*
 * Shows the user's cultural packages as a paged, pull-to-refresh list. getData triggers the
 * controller's refresh. The controller was given getPkg as its request function, and getPkg passes
 * each returned list back to the controller, which was built around the same adapter.
 */
package com.work.greateducation.activities

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenor.library.base.BaseTabFragment
import com.zalbenor.library.controllers.RefreshableController
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.MyCulturalPkgAdapter
import com.work.greateducation.beans.CulturalPkgBean
import com.work.greateducation.databinding.FragmentCulturalPkgBinding
import com.work.greateducation.views.EmptyView

class MyCulturalPkgFragment : BaseTabFragment<FragmentCulturalPkgBinding>() {
    /**
     * Creating the adapter binds it to the list and sets an empty view with a no-packages message,
     * so both happen on first access.
     */
    val culturalPkgAdapter by lazy {
        MyCulturalPkgAdapter().apply {
            mBinding.pkg.adapter = this
            setEmptyView(EmptyView(context, "暂无文化包"))
        }
    }

    private val refreshableController by lazy {
        RefreshableController<CulturalPkgBean, BaseViewHolder, MyCulturalPkgAdapter>(
            mBinding.refresh,
            culturalPkgAdapter
        ).apply {
            // The page number comes from the controller, and getPkg sends it along with a fixed
            // type of 1.
            setRequestData { page ->
                getPkg(page)
            }
        }
    }

    override fun getData() {
        super.getData()
        refreshableController.refresh()
    }

    fun getPkg(page: Int) {
        OkGo.post<LzyResponse<List<CulturalPkgBean>>>("https://edu.example//api/User/myBag")
            .params("page", page)
            .params("type", 1)
            .execute(object : JsonCallback<LzyResponse<List<CulturalPkgBean>>>() {
                override fun onSuccess(response: Response<LzyResponse<List<CulturalPkgBean>>>?) {
                    // If the response, body or data is null, nothing is handed back to the
                    // controller for that page.
                    response?.body()?.data?.let {
                        refreshableController.handleRefreshableData(it)
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.fragment_cultural_pkg
}

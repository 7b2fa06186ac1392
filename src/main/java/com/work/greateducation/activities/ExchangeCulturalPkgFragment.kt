/*
 * Lists the cultural packages that can be exchanged and lets the user trade balance for one.
 * getData calls getPkg, whose response fills the lazily built adapter; that adapter wires its own
 * tap handler. A tap on a row below its limit opens a confirmation dialog, and confirming calls
 * exchange with the package id and row position. On success the row's haveNumber is raised locally
 * and only that row is redrawn, so the list is not fetched again.
 */
package com.work.greateducation.activities

import com.afollestad.materialdialogs.MaterialDialog
import com.zalbenor.library.base.BaseTabFragment
import com.zalbenor.library.okgo.DialogCallback
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LoadingDialog
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.ExchangeCulturalPkgAdapter
import com.work.greateducation.beans.DoExchangeCulturalPkgBean
import com.work.greateducation.beans.ExchangeCulturalPkgBean
import com.work.greateducation.databinding.FragmentCulturalPkgBinding

class ExchangeCulturalPkgFragment : BaseTabFragment<FragmentCulturalPkgBinding>() {

    /**
     * The first access attaches the adapter to mBinding.pkg and registers the click listener, so
     * both happen exactly once. Normally that first access is the list response in getPkg.
     */
    private val culturalPkgAdapter: ExchangeCulturalPkgAdapter by lazy {
        ExchangeCulturalPkgAdapter().also { adapter ->
            mBinding.pkg.adapter = adapter
            // Taps are ignored when the item is already at its limit; haveNumber equal to
            // highestNumber shows no dialog.
            adapter.setOnItemClickListener { _, _, position ->
                context?.also { context ->
                    val bean = adapter.getItem(position)
                    // Only offer the exchange while the user is below the per-package limit
                    if (bean != null && bean.haveNumber < bean.highestNumber) {
                        // The dialog captures bean and position, so confirming exchanges this
                        // row's id and later updates this same row.
                        MaterialDialog(context).show {
                            title(text = "是否兑换")
                            message(text = "${bean.balance}文化果兑换一个${bean.name}")
                            positiveButton(text = "确定") {
                                exchange(bean.id, position)
                            }
                            negativeButton(text = "取消") {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun init() {
        super.init()
        // Pull-to-refresh and load-more are turned off, so the list is filled only by getPkg,
        // called from getData.
        mBinding.refresh.setEnableRefresh(false)
        mBinding.refresh.setEnableLoadMore(false)
    }

    override fun getData() {
        super.getData()
        getPkg()
    }

    /**
     * DialogCallback with a LoadingDialog keeps a loading dialog up while the request runs. A null
     * response, body or data does nothing.
     */
    private fun exchange(id: Int, position: Int) {
        context?.also { context ->
            OkGo.post<LzyResponse<DoExchangeCulturalPkgBean>>("https://api.example//api/User/exchangeBag")
                .params("id", id)
                .execute(object : DialogCallback<LzyResponse<DoExchangeCulturalPkgBean>>(LoadingDialog(context)) {
                    override fun onSuccess(response: Response<LzyResponse<DoExchangeCulturalPkgBean>>?) {
                        response?.body()?.data?.also {
                            // State 0 means there was not enough balance. Any other state is
                            // treated as success, and both branches offer a shortcut to the
                            // question screen.
                            if (it.state == 0) {
                                MaterialDialog(context).show {
                                    title(text = "抱歉，文化果不足，前往答题赚取文化果吧")
                                    positiveButton(text = "立即前往>") {
                                        QuestionActivityStarter.start(context, "在线答题", -1)
                                    }
                                    negativeButton(text = "取消")
                                }
                            } else {
                                MaterialDialog(context).show {
                                    title(text = "恭喜您，兑换成功，前往答题赚取文化果吧")
                                    positiveButton(text = "立即前往>") {
                                        QuestionActivityStarter.start(context, "在线答题", -1)
                                    }
                                    negativeButton(text = "取消")
                                }
                                // This mirrors the exchange locally. For example, haveNumber 1 and
                                // highestNumber 2 becomes 2, so the next tap on this row shows no
                                // dialog.
                                culturalPkgAdapter.getItem(position)?.also { bean ->
                                    bean.haveNumber += 1
                                    culturalPkgAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * setList replaces the whole list. If the body or data is null, the list and adapter are left
     * as they were.
     */
    private fun getPkg() {
        OkGo.post<LzyResponse<List<ExchangeCulturalPkgBean>>>("https://api.example//api/User/bagList")
            .execute(object : JsonCallback<LzyResponse<List<ExchangeCulturalPkgBean>>>() {
                override fun onSuccess(response: Response<LzyResponse<List<ExchangeCulturalPkgBean>>>?) {
                    response?.body()?.data?.also {
                        culturalPkgAdapter.setList(it)
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.fragment_cultural_pkg
}

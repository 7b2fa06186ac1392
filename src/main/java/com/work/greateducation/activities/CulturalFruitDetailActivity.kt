/*
 * Shows a paged list of detail records that can be filtered by year and month. A lazily built
 * refresh controller asks getDetail for each page. getDetail posts the page with the chosen year
 * and month and hands the returned list back to the controller. Picking a month stores the filter
 * and reloads, so every later request carries it.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import cn.qqtheme.framework.picker.DateTimePicker
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.controllers.RefreshableController
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.adapters.CulturalFruitDetailAdapter
import com.work.greateducation.beans.CulturalFruitDetailBean
import com.work.greateducation.databinding.ActivityCulturalFruitDetailBinding
import com.work.greateducation.views.EmptyView
import java.text.SimpleDateFormat

@MakeActivityStarter
class CulturalFruitDetailActivity : BaseActivity<ActivityCulturalFruitDetailBinding>() {
    override fun getLayoutId() = R.layout.activity_cultural_fruit_detail

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        // This first access creates the controller, which creates the adapter and attaches it to
        // the list, then loads with no year or month filter.
        refreshableController.refresh()
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick({
            onBackPressed()
        })
        mBinding.time.antiShakeClick({
            time()
        })
    }

    private fun time() {
        // year/month picker without a time part
        val picker = DateTimePicker(activity, 1, -1)
        val format = SimpleDateFormat("yyyy-MM")
        val times = format.format(System.currentTimeMillis())
        // A yyyy-MM value splits into a year part and a month part; toInt drops a leading zero, so
        // 05 becomes 5.
        val list = times.split("-")
        picker.setDateRangeStart(1970, 12)
        // The range ends at the current month, so no later month can be picked, and the picker
        // opens on that month.
        picker.setDateRangeEnd(list[0].toInt(), list[1].toInt())
        picker.setSelectedItem(list[0].toInt(), list[1].toInt(), 0, 0)
        picker.setOnDateTimePickListener(object : DateTimePicker.OnYearMonthTimePickListener {
            override fun onDateTimePicked(year: String?, month: String?, day: String?, time: String?) {
                mBinding.time.setText("${year}年${month}月")
                // The fields are set before the refresh because getDetail reads them when building
                // the reload request.
                this@CulturalFruitDetailActivity.year = year
                this@CulturalFruitDetailActivity.month = month
                refreshableController.refresh()
            }
        })
        picker.show()
    }

    private val refreshableController by lazy {
        RefreshableController<CulturalFruitDetailBean, BaseViewHolder, CulturalFruitDetailAdapter>(
                mBinding.refresh,
                culturalFruitDetailAdapter
        ).apply {
            // The controller passes the page number to load; results return through
            // handleRefreshableData in getDetail.
            setRequestData { requestData ->
                getDetail(requestData)
            }
        }
    }

    private val culturalFruitDetailAdapter by lazy {
        CulturalFruitDetailAdapter().also {
            mBinding.details.adapter = it
            it.setEmptyView(EmptyView(context, "暂无明细"))
        }
    }

    private var year: String? = null
    private var month: String? = null

    internal fun getDetail(page: Int) {
        OkGo.post<LzyResponse<List<CulturalFruitDetailBean>>>("https://app.example//api/User/balanceLog")
                .params("page", page)
                .params("year", year)
                .params("month", month)
                .execute(object : JsonCallback<LzyResponse<List<CulturalFruitDetailBean>>>() {
                    override fun onSuccess(response: Response<LzyResponse<List<CulturalFruitDetailBean>>>?) {
                        // Only a response whose body and data are both non-null reaches the
                        // controller.
                        response?.body()?.data?.let { data ->
                            refreshableController.handleRefreshableData(data)
                        }
                    }
                })
    }
}

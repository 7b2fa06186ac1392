/*
 * Loads the user's asset balances with one POST request when the screen initialises, and shows
 * them as nine labelled rows in a fixed order plus a separate locked-crystal count. Control runs
 * from init to getMyAssets to the success callback, which fills the lazily created adapter and the
 * count text. The back button only closes the screen.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.MyAssetsAdapter
import com.work.greateducation.beans.MyAssets
import com.work.greateducation.beans.MyAssetsBean
import com.work.greateducation.databinding.ActivityMyAssetsBinding

@MakeActivityStarter
class MyAssetsActivity : BaseActivity<ActivityMyAssetsBinding>() {

    /**
     * The adapter is created on first use, which in this class is inside the success callback.
     * Creating it also attaches it to the assets list, so the list has no adapter until data
     * arrives.
     */
    private val myAssetsAdapter by lazy {
        MyAssetsAdapter().apply {
            mBinding.assets.adapter = this
        }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)

        getMyAssets()
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick({ onBackPressed() })
    }

    private fun getMyAssets() {
        OkGo.post<LzyResponse<MyAssetsBean>>("https://edu.example//api/User/lockCrystal").execute(object :
            JsonCallback<LzyResponse<MyAssetsBean>>() {
            override fun onSuccess(response: Response<LzyResponse<MyAssetsBean>>?) {
                // A null response, body or data skips the whole update and leaves the rows and
                // count as they were.
                response?.body()?.data?.let {
                    val list = ArrayList<MyAssets>()
                    list.add(MyAssets("智慧晶", it.crystal))
                    list.add(MyAssets("业绩ART", it.performanceAtr))
                    list.add(MyAssets("可售ART", it.availableAtr))
                    list.add(MyAssets("USDT", it.usdt))
                    list.add(MyAssets("GBT", it.gbt))
                    list.add(MyAssets("GBTG", it.gbtg))
                    list.add(MyAssets("CMA", it.cma))
                    list.add(MyAssets("交易凭证", it.voucher))
                    list.add(MyAssets("学院股权", it.stockRight))
                    // The row order is fixed by the add calls above, not by the server, so adding
                    // a balance means adding a row here.
                    myAssetsAdapter.setNewData(list)

                    mBinding.count.text = "${it.lockCrystal}个"
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_my_assets
}

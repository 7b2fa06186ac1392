/*
 * Shows the user's level screen: on init it posts to the user-level endpoint, then fills the level
 * texts, the description list and a progress bar from the response. After that it slides the
 * floating activity label over the bar's current point. The label's margin depends on the measured
 * widths of the bar and the label, so updateProgress is useful only after layout. While the label
 * width is still zero, a one-shot global layout listener delays the call until layout is done.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.adapters.VipDescAdapter
import com.work.greateducation.beans.VipBean
import com.work.greateducation.databinding.ActivityVipBinding

@MakeActivityStarter
class VipActivity : BaseActivity<ActivityVipBinding>() {

    /**
     * Created on first access, which happens in the success callback's setList call; the apply
     * block attaches it to the desc list at that moment.
     */
    private val vipDescAdapter by lazy {
        VipDescAdapter().apply {
            mBinding.desc.setAdapter(this)
        }
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        getVip()
    }

    private fun updateProgress() {
        val params = mBinding.atyFloat.layoutParams as ConstraintLayout.LayoutParams
        // Integer math that multiplies before dividing, so the ratio does not truncate to zero.
        // For example, a bar 600 wide with progress 30 of max 100 and a label 80 wide gives
        // 600*30/100 - 80/2 = 140, which centres the label over the fill end.
        val marginStart = mBinding.progress.width * mBinding.progress.progress / mBinding.progress.max - mBinding.atyFloat.width / 2
        params.marginStart = marginStart
        mBinding.atyFloat.layoutParams = params
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick { onBackPressed() }
    }

    private fun getVip() {
        OkGo.post<LzyResponse<VipBean>>("https://server.example//api/User/userLevel")
            .execute(object : JsonCallback<LzyResponse<VipBean>>() {
                override fun onSuccess(response: Response<LzyResponse<VipBean>>?) {
                    response?.body()?.data?.let { data ->
                        mBinding.run {
                            level.text = data.level
                            nextLevel.text = data.nextLevel
                            aty.text = "当前活跃度：${data.activity}"
                            cost.text = "交易手续费  ${data.serviceCharge}"
                            atyFloat.text = data.activity.toString()
                            atyFloat.visibility = View.VISIBLE
                            atyLeft.text = "再获得${data.levelActivity}点活跃度可升级"
                        }
                        vipDescAdapter.setList(data.data)
                        // Max is the current activity plus the activity still needed, so the bar
                        // shows progress toward the next level; activity 30 and levelActivity 70
                        // give max 100 and progress 30.
                        mBinding.progress.max = data.activity + data.levelActivity
                        mBinding.progress.progress = data.activity
                        // Position the floating label once its width is known
                        if (mBinding.atyFloat.width == 0) {
                            mBinding.atyFloat.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // Removed first so this layout pass positions the label once,
                                    // not on every later layout.
                                    mBinding.atyFloat.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    updateProgress()
                                }

                            })
                        } else {
                            updateProgress()
                        }
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.activity_vip
}

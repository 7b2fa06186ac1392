/*
 * Loads one home payload by POST and spreads it across a banner carousel, a flipping notice
 * marquee, a balance text, a category list and a task list. Each adapter is created lazily, so it
 * is attached to its view the first time the success callback uses it. Tapping a category or one
 * of the "all" views opens the question screen, and "more" opens the notice screen. The marquee
 * flips only between onStart and onStop.
 */
package com.work.greateducation.fragments

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalbenor.library.base.BaseTab2Fragment
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.utils.glideShow
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.work.greateducation.R
import com.work.greateducation.activities.NoticeActivityStarter
import com.work.greateducation.activities.QuestionActivityStarter
import com.work.greateducation.adapters.CategoryAdapter
import com.work.greateducation.adapters.TaskAdapter
import com.work.greateducation.beans.HomeBean
import com.work.greateducation.databinding.FragmentHomeBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig

class HomeFragment : BaseTab2Fragment<FragmentHomeBinding>() {

    override fun getLayoutId() = R.layout.fragment_home

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.banner)
    }

    override fun initClicks() {
        super.initClicks()
        // All three "all" views below share one action, so a tap on the content, the icon or the
        // title does the same thing.
        antiShakeClick(mBinding.more, { more() })
        antiShakeClick(mBinding.allContent, { all() })
        antiShakeClick(mBinding.allIcon, { all() })
        antiShakeClick(mBinding.allTitle, { all() })
    }

    override fun getData() {
        super.getData()
        getHome()
    }

    override fun onStart() {
        super.onStart()
        // Flipping starts when the fragment becomes visible and is stopped in onStop, so the
        // marquee does not animate while the fragment is off screen.
        mBinding.notice.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        mBinding.notice.stopFlipping()
    }

    private fun more() {
        NoticeActivityStarter.start(context)
    }

    private fun all() {
        // Passes -1 in place of a category id, unlike a category tap, which passes the tapped
        // item's own id and name.
        QuestionActivityStarter.start(context, "在线答题", -1)
    }

    /**
     * The adapter and its click listener are attached on first access, which happens in the
     * success callback, so the list has no adapter until data arrives.
     */
    private val categoryAdapter: CategoryAdapter by lazy {
        val adapter = CategoryAdapter()
        mBinding.category.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                QuestionActivityStarter.start(context, it.name, it.id)
            }
        }
        adapter
    }

    private val taskAdapter: TaskAdapter by lazy {
        val adapter = TaskAdapter()
        mBinding.task.adapter = adapter
        adapter
    }

    /**
     * The banner's indicator and gallery settings are applied once, together with the adapter. The
     * normal indicator colour has zero alpha, so only the selected dot is visible.
     */
    private val bannerAdapter: MyBannerAdapter by lazy {
        val adapter = MyBannerAdapter()
        mBinding.banner.setAdapter(adapter)
        mBinding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        mBinding.banner.setIndicatorSelectedColor(Color.parseColor("#FF6140"))
        mBinding.banner.setIndicatorNormalColor(Color.parseColor("#00000000"))
        mBinding.banner.setBannerGalleryMZ(16)
        adapter
    }

    /**
     * Each banner page is a full-size, center-cropped ImageView built in code rather than inflated
     * from a layout.
     */
    class MyBannerAdapter : BannerAdapter<HomeBean.Banner, MyBannerAdapter.ViewHolder>(listOf()) {

        inner class ViewHolder(var imageView: View) : RecyclerView.ViewHolder(imageView)

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
            val imageView = ImageView(parent?.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ViewHolder(imageView)
        }

        override fun onBindView(holder: ViewHolder?, data: HomeBean.Banner, position: Int, size: Int) {
            (holder?.imageView as ImageView).glideShow(data.img)
        }
    }

    /**
     * Made on first data arrival; the base fragment's context falls back to the Application, so
     * it is never null here.
     */
    private val noticeAdapter: MarqueeViewAdapter? by lazy {
        context?.let {
            val adapter = MarqueeViewAdapter(it)
            mBinding.notice.setAdapter(adapter)
            adapter
        }
    }

    class MarqueeViewAdapter(var context: Context) : XMarqueeViewAdapter<HomeBean.Notice>(listOf()) {

        override fun onCreateView(parent: XMarqueeView): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_notice, null)
        }

        /**
         * Text comes from mDatas at the given position, which is the list handed over through
         * setData.
         */
        override fun onBindView(parent: View, view: View, position: Int) {
            val textView = view.findViewById<View>(R.id.notice) as TextView
            textView.text = mDatas[position].title
        }
    }

    private fun getHome() {
        OkGo.post<LzyResponse<HomeBean>>("https://app.example//api/Index/index")
            .execute(object : JsonCallback<LzyResponse<HomeBean>>() {
                override fun onSuccess(response: Response<LzyResponse<HomeBean>>?) {
                    // Nothing on screen changes unless the response, its body and its data are all
                    // present.
                    response?.body()?.data?.let {
                        bannerAdapter.setDatas(it.banner)
                        noticeAdapter?.setData(it.notice)
                        // The balance is shown through a string template, so a balance of 30
                        // displays as "30".
                        mBinding.culturalFruit.text = "${it.balance}"
                        categoryAdapter.setList(it.category)
                        taskAdapter.setList(it.task)
                    }
                }
            })
    }
}

/*
 * Shows one guide article. The activity receives a guide id as a starter argument and configures
 * its WebView. It then posts the id to the article-detail endpoint and fills the title text and
 * the WebView from the reply. init does the WebView setup before the request, so the settings and
 * clients are in place when the returned URL loads.
 */
package com.work.greateducation.activities

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.marcinmoskala.activitystarter.argExtra
import com.work.greateducation.R
import com.work.greateducation.beans.GuideDetailBean
import com.work.greateducation.databinding.ActivityGuideDetailBinding

@MakeActivityStarter
class GuideDetailActivity : BaseActivity<ActivityGuideDetailBinding>() {

    /**
     * Defaults to 0 when the starting intent carries no id, and that 0 is still posted to the
     * server.
     */
    @Arg
    var id: Int by argExtra(0)

    override fun getLayoutId(): Int =
        R.layout.activity_guide_detail

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        initWebView()
        // Runs after initWebView so the page from the reply loads with JavaScript and the custom
        // clients already set.
        getGuideDetail()
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, {
            onBackPressed()
        })
    }

    private fun getGuideDetail() {
        OkGo.post<LzyResponse<GuideDetailBean>>("https://edu-server.example//api/Article/articleDetail")
            .params("id", id)
            .execute(object : JsonCallback<LzyResponse<GuideDetailBean>>() {
                override fun onSuccess(response: Response<LzyResponse<GuideDetailBean>>?) {
                    // A null response, body or data leaves the title and WebView unchanged.
                    response?.let {
                        it.body()?.data?.let {
                            mBinding.guideTitle.text = it.title
                            mBinding.guideContent.loadUrl(it.url)
                        }
                    }
                }
            })
    }

    private fun initWebView() {
        val webSetting = mBinding.guideContent.settings
        webSetting.javaScriptEnabled = true
        // Narrow columns with overview mode make the page fit the view's width.
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.loadWithOverviewMode = true
        mBinding.guideContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every link the user follows loads in this same WebView, and returning true tells
                // the WebView the navigation was handled here.
                mBinding.guideContent.loadUrl(url)
                return true
            }
        }
        mBinding.guideContent.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}

/*
 * Opens a screen that loads a given URL into a WebView under a given heading. start packs both
 * strings as Intent extras, initData reads them back and rejects the launch when either is
 * missing, and init then sets the title, configures the WebView and loads the page.
 */
package com.work.greateducation.activities

import android.content.Context
import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalbenor.library.base.BaseActivity
import com.work.greateducation.R
import com.work.greateducation.databinding.ActivityWebBinding

/**
 * Shows a titled web page; both extras are required.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    private var mUrl: String? = null
    private var mTitle: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    override fun initData(intent: Intent): Boolean {
        mUrl = intent.getStringExtra("url")
        mTitle = intent.getStringExtra("title")
        // Short-circuits: super.initData runs only when both extras are present, so a missing url
        // or title yields false without consulting the base class.
        return mUrl != null && mTitle != null && super.initData(intent)
    }

    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        mBinding.title.text = mTitle
        mBinding.web.settings.apply {
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadWithOverviewMode = true
        }
        // Keep navigation inside this WebView
        mBinding.web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        // The !! throws if the url extra was absent; initData returns false in exactly that case.
        mBinding.web.loadUrl(mUrl!!)
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.back, { onBackPressed() })
    }

    override fun getLayoutId() = R.layout.activity_web
}

/*
 * Shows a titled web page together with a QR image. start() packs a URL and a title into the
 * intent, and initData() reads them back and stops when either is absent. init() then sets the
 * title, configures and loads the WebView, and asks the server for the QR image address. Taps on
 * the back view go through antiShakeClick to onBackPressed.
 */
package com.work.greateducation.activities;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbenor.library.base.BaseActivity;
import com.zalbenor.library.okgo.JsonCallback;
import com.zalbenor.library.okgo.LzyResponse;
import com.zalbenor.library.utils.GlideAppKt;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.greateducation.R;
import com.work.greateducation.databinding.ActivityAboutUsBinding;

import kotlin.Unit;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {
    private String mUrl = null;
    private String mTitle = null;

    /**
     * The "url" and "title" keys must match the ones read in initData, and both extras must be
     * non-null or initData rejects the launch.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected boolean initData(Intent intent) {
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        // Returns false without calling super.initData when either extra is absent, so the base
        // class setup is skipped for that launch.
        if (mUrl == null || mTitle == null) {
            return false;
        }
        return super.initData(intent);
    }

    @Override
    protected void init() {
        super.init();
        setTopViewByMargin(mBinding.back);
        mBinding.title.setText(mTitle);
        // Runs only after initData has filled mUrl, because initWebView ends by loading that URL.
        initWebView();
        getQr();
    }

    @Override
    protected void initClicks() {
        super.initClicks();
        // The lambda returns Unit.INSTANCE because antiShakeClick takes a Kotlin function that
        // returns Unit.
        antiShakeClick(mBinding.back, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.web.getSettings();

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //支持自动适配
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);

        // Keep navigation inside this WebView
        mBinding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the clicked URL in the same view and returns true, telling the WebView
                // that this callback has handled the navigation.
                mBinding.web.loadUrl(url);
                return true;
            }
        });
        mBinding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mBinding.web.loadUrl(mUrl);
    }

    private void getQr() {
        OkGo.<LzyResponse<String>>post("https://backend.example//api/User/transactionCode").execute(
                new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // The response's data string is handed to glideShow as the image source
                        // for the qr view.
                        GlideAppKt.glideShow(getContext(), response.body().data, mBinding.qr);
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}

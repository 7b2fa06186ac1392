/*
 * Prepares process-wide state before any screen opens. The companion's block sets
 * SmartRefreshLayout's default header and footer when App is first initialised. onCreate then sets
 * up the utility library, the shared OkGo client and the WeChat handle that other code reads as
 * App.api.
 */
package com.work.greateducation.utils

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.work.greateducation.wxapi.Constants
import com.zalbenor.library.utils.User

/**
 * The application: sets up utilcode, OkGo (with the saved session token) and the WeChat api.
 */
class App : Application() {

    companion object {
        /**
         * Unset until onCreate runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var api: IWXAPI

        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        OkGo.getInstance().init(this)
        // The login state is checked once here. When no session exists at startup, this code adds
        // no token header.
        if (User.isLogin()) {
            OkGo.getInstance().addCommonHeaders(HttpHeaders("token", User.token))
        }
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true)
        api.registerApp(Constants.APP_ID)
    }
}

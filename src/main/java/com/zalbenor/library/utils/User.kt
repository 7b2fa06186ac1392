/*
 * Keeps the login token in SPUtils and as an OkGo common header; logging out removes both and can
 * restart the app.
 */
package com.zalbenor.library.utils

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders

// 登录状态：token 存在 SPUtils，并作为 OkGo 公共请求头 token 发给服务端
object User {
	private const val KEY_TOKEN = "token"

	/**
	 * A stored empty string counts as no token.
	 */
	val token: String?
		get() = SPUtils.getInstance().getString(KEY_TOKEN, null)?.takeIf { it.isNotEmpty() }

	fun isLogin(): Boolean = token != null

	fun saveUserInfo(token: String) {
		SPUtils.getInstance().put(KEY_TOKEN, token)
		OkGo.getInstance().addCommonHeaders(HttpHeaders(KEY_TOKEN, token))
	}

	// restart 为 true 时关闭所有页面并回到启动页
	fun logOut(restart: Boolean) {
		SPUtils.getInstance().remove(KEY_TOKEN)
		OkGo.getInstance().commonHeaders?.remove(KEY_TOKEN)
		if (!restart) return
		val app = Utils.getApp()
		// Without a launch intent, logout stops here, after the token has been cleared.
		val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
		ActivityUtils.finishAllActivities()
		// NEW_TASK is required when starting from the Application context.
		launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		app.startActivity(launch)
	}
}

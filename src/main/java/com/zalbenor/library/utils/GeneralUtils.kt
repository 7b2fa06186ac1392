/*
 * Toast and input-check helpers, plus an SMS code request that turns its button into a countdown.
 * Toasts and countdown ticks share one main-looper Handler.
 */
package com.zalbenor.library.utils

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse

private val mainHandler = Handler(Looper.getMainLooper())

fun showToastShort(msg: String) {
	// Off the main thread the call re-posts itself, so toasts can be shown from worker threads.
	if (Looper.myLooper() != Looper.getMainLooper()) {
		mainHandler.post { showToastShort(msg) }
		return
	}
	Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
}

/**
 * Named apart because the extension compiles to the same JVM signature as showToastShort(String).
 */
@JvmName("showToastShortOf")
fun String.showToastShort() = showToastShort(this)

// 为空时提示 msg（默认用 hint）并返回 false
fun TextView.checkEmpty(msg: String = hint?.toString()?.takeIf { it.isNotBlank() } ?: "请填写完整"): Boolean {
	if (text.isNullOrBlank()) {
		showToastShort(msg)
		return false
	}
	return true
}

// 依次检查，第一个为空的提示它的 hint
fun checkTVNotNull(vararg tvs: TextView): Boolean = tvs.all { it.checkEmpty() }

fun checkTVNotNull(tv: TextView, msg: String): Boolean = tv.checkEmpty(msg)

// 发送短信验证码：手机号为空时提示；成功后 codeView 倒计时 60 秒，页面销毁时停止
fun getVerificationCode(url: String, codeView: TextView, phoneView: TextView, activity: LifecycleOwner) {
	// A disabled button means a request or countdown is running, so repeat taps are ignored.
	if (!codeView.isEnabled) return
	if (!phoneView.checkEmpty(phoneView.hint?.toString()?.takeIf { it.isNotBlank() } ?: "请输入手机号")) return
	codeView.isEnabled = false
	OkGo.post<LzyResponse<Any>>(url)
		.params("mobile", phoneView.text.toString())
		.execute(object : JsonCallback<LzyResponse<Any>>() {
			override fun onSuccess(response: Response<LzyResponse<Any>>) {
				// Once the owner is destroyed, there is no toast and no countdown.
				if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
				showToastShort("验证码已发送")
				countDown(codeView, 60, activity.lifecycle)
			}

			override fun onError(response: Response<LzyResponse<Any>>) {
				super.onError(response)
				codeView.isEnabled = true
			}
		})
}

private fun countDown(codeView: TextView, seconds: Int, lifecycle: Lifecycle) {
	val original = codeView.text
	var left = seconds
	// lateinit because tick and observer refer to each other.
	lateinit var observer: LifecycleEventObserver
	val tick = object : Runnable {
		override fun run() {
			// Example with 60: shows "60s" down to "1s" one second apart, then restores the
			// original text and enables the view.
			if (left > 0) {
				codeView.text = "${left}s"
				left--
				mainHandler.postDelayed(this, 1000)
			} else {
				codeView.text = original
				codeView.isEnabled = true
				lifecycle.removeObserver(observer)
			}
		}
	}
	observer = LifecycleEventObserver { _, event ->
		if (event == Lifecycle.Event.ON_DESTROY) mainHandler.removeCallbacks(tick)
	}
	lifecycle.addObserver(observer)
	codeView.isEnabled = false
	// The first tick runs now, so the label changes at once.
	tick.run()
}

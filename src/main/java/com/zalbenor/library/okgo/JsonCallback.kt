/*
 * OkGo callbacks that parse a response with Gson into the type named by the subclass's generic
 * superclass. convertResponse turns a bad HTTP status, an empty body, or an LzyResponse whose code
 * is not 1 into an exception, which onError shows as a toast. DialogCallback shows a LoadingDialog
 * while a request runs.
 */
package com.zalbenor.library.okgo

import android.app.Activity
import android.content.ContextWrapper
import android.widget.TextView
import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest
import com.zalbenor.library.utils.showToastShort
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// 服务端返回 code != 1 时抛出，msg 即服务端的提示
class ApiException(val code: Int, msg: String) : Exception(msg)

// 按子类声明的泛型参数用 Gson 解析；code != 1 时提示 msg 并走 onError，不会回调 onSuccess
abstract class JsonCallback<T> : AbsCallback<T>() {
	/**
	 * Lazy, so the reflection walk runs once per callback, on first conversion.
	 */
	private val type: Type by lazy { resolveType() }

	override fun convertResponse(response: okhttp3.Response): T {
		if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
		val body = response.body?.string() ?: throw IOException("Empty body")
		// Gson returns null for an empty document, which is treated like a missing body.
		val result: T = gson.fromJson(body, type) ?: throw IOException("Empty body")
		if (result is LzyResponse<*> && result.code != 1) {
			throw ApiException(result.code, result.msg)
		}
		return result
	}

	override fun onError(response: Response<T>) {
		super.onError(response)
		val e = response.exception
		// A blank server message falls back to the generic failure text; HTTP, parse and I/O
		// errors get the network message.
		if (e is ApiException) showToastShort(e.message?.takeIf { it.isNotBlank() } ?: "请求失败")
		else showToastShort("网络异常，请稍后重试")
	}

	// 从匿名子类向上找到带具体类型参数的 JsonCallback（或其子类，如 DialogCallback）
	private fun resolveType(): Type {
		var cls: Class<*>? = javaClass
		// Example: for object : DialogCallback<LzyResponse<Foo>>(d), the raw superclass extends
		// JsonCallback and its argument is concrete, so LzyResponse<Foo> is returned. A generic
		// middle class with an unbound T is passed over.
		while (cls != null && cls != JsonCallback::class.java) {
			val superType = cls.genericSuperclass
			if (superType is ParameterizedType) {
				val raw = superType.rawType as Class<*>
				val arg = superType.actualTypeArguments[0]
				if (JsonCallback::class.java.isAssignableFrom(raw) && arg !is java.lang.reflect.TypeVariable<*>) return arg
			}
			cls = cls.superclass
		}
		return Any::class.java
	}

	companion object {
		private val gson = Gson()
	}
}

// 请求期间显示加载框
abstract class DialogCallback<T>(private val dialog: LoadingDialog) : JsonCallback<T>() {
	override fun onStart(request: PostRequest<T>) {
		super.onStart(request)
		if (isAlive(dialog.context) && !dialog.isShowing) dialog.show()
	}

	override fun onFinish() {
		super.onFinish()
		// 宿主已销毁时窗口已随之移除，dismiss 失败可忽略
		if (dialog.isShowing) runCatching { dialog.dismiss() }
	}

	// 只在宿主 Activity 还存活时显示/关闭，Application context 下不显示
	private fun isAlive(context: android.content.Context): Boolean {
		var c = context
		while (c !is Activity) {
			// Unwraps, for example, a dialog's theme wrapper to reach its Activity. An Application
			// context ends at a base that is not a wrapper, which gives false.
			c = (c as? ContextWrapper)?.baseContext ?: return false
		}
		return !c.isFinishing && !c.isDestroyed
	}
}

fun <T> PostRequest<T>.params(key: String, view: TextView): PostRequest<T> = params(key, view.text.toString())

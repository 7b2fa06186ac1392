/*
 * Gives each screen one fixed start-up order: inflate the binding, fill annotated arguments, let
 * the subclass adjust status-bar settings, apply them, check the intent data, then call the
 * binding, setup and click hooks. Throttled click subscriptions share one CompositeDisposable that
 * is cleared when the activity is destroyed. Activity results are routed to callbacks kept per
 * request code.
 */
package com.zalbenor.library.base

import activitystarter.ActivityStarter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalbenor.library.controllers.StatusBarMode
import com.zalbenor.library.controllers.initImmersionBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// 避免重复的样板方法，提供现成可使用的快速实现
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
	protected lateinit var mBinding: T

	/**
	 * These four settings are read once, by initImmersionBar in onCreate. A subclass sets them in
	 * initDefault, because this class does not apply later changes.
	 */
	protected var statusBarMode: StatusBarMode = StatusBarMode.IMMEPIC
	@ColorRes protected var statusBarColor: Int = android.R.color.white
	protected var statusBarDarkFont: Boolean = true
	protected var fixKeyboard: Boolean = false

	val context: Context get() = this
	val activity: BaseActivity<T> get() = this

	/**
	 * Maps each request code to its result callback. Registering the same code again replaces the
	 * earlier callback, and entries are never removed.
	 */
	private val resultMap: MutableMap<Int, (Intent?) -> Unit> = mutableMapOf()

	protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

	protected abstract fun getLayoutId(): Int

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mBinding = DataBindingUtil.setContentView(this, getLayoutId())
		// Runs after setContentView and before any hook. Annotated argument fields are thus
		// already filled, from the intent or from state saved by onSaveInstanceState, when a hook
		// reads them.
		ActivityStarter.fill(this, savedInstanceState)
		initDefault()
		initImmersionBar(this, statusBarMode, statusBarColor, statusBarDarkFont, fixKeyboard)
		// false 表示缺少必要数据，直接中止
		if (!initData(intent))
			// Thrown from onCreate, so a screen missing its data stops before any binding, setup
			// or click hook runs.
			throw IllegalArgumentException("Can't get the expect data from intent.")
		initDataBinding()
		init()
		initClicks()
	}

	protected open fun initDefault() {

	}

	protected open fun initData(intent: Intent): Boolean {
		return true
	}

	protected open fun initDataBinding() {

	}

	protected open fun init() {

	}

	protected open fun initClicks() {

	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		ActivityStarter.save(this, outState)
	}

	override fun onDestroy() {
		super.onDestroy()
		clearDisposable()
	}

	protected fun setTopViewByMargin(vararg views: View) {
		addStatusBarMargin(this, views)
	}

	protected fun antiShakeClick(view: View, click: () -> Unit) {
		antiShakeClick(view, click, TimeUnit.SECONDS, 1)
	}

	// 不用 @JvmOverloads：带默认值的尾参会让 antiShakeClick(view) { } 的 lambda 落到 windowDuration 上
	protected fun antiShakeClick(view: View, click: () -> Unit, unit: TimeUnit, windowDuration: Long = 1) {
		// The subscription joins compositeDisposable, so clearDisposable in onDestroy ends the
		// throttled listener along with the activity.
		addDisposable(throttledClicks(view, unit, windowDuration, click))
	}

	/**
	 * On the JVM an extension's receiver becomes its first parameter, so this would clash with
	 * antiShakeClick(view, click) without a distinct name.
	 */
	@JvmName("antiShakeClickOn")
	protected fun View.antiShakeClick(click: () -> Unit) {
		antiShakeClick(this, click)
	}

	protected fun addDisposable(mDisposable: Disposable) {
		compositeDisposable.add(mDisposable)
	}

	protected fun clearDisposable() {
		compositeDisposable.clear()
	}

	// intent 为 null 时只登记回调，由调用方自己启动（例如图片选择器）
	@Suppress("DEPRECATION")
	@JvmOverloads
	fun registerResultEvent(intent: Intent? = null, requestCode: Int, event: (Intent?) -> Unit) {
		// The callback is stored before the launch, and it replaces any callback already held for
		// this request code.
		resultMap[requestCode] = event
		if (intent != null) startActivityForResult(intent, requestCode)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		val event = resultMap[requestCode]
		// Only a RESULT_OK for a registered code reaches the callback. For example, a cancelled
		// pick with code 100 goes to super, and the callback for 100 stays stored for the next
		// result.
		if (resultCode == Activity.RESULT_OK && event != null) {
			event.invoke(data)
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}
}

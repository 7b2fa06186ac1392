/*
 * Provides a base bottom-sheet dialog that inflates a data-binding layout chosen by the subclass
 * and saves and restores ActivityStarter fields with the instance state. Once the view exists,
 * onViewCreated runs initDefault, applies the status-bar settings, checks initData, then calls
 * initDataBinding, init and initClicks in that order. Click subscriptions collect in one
 * CompositeDisposable that is cleared in onDestroy. Request-code callbacks stored in resultMap are
 * dispatched from onActivityResult.
 */
package com.zalbenor.library.base

import activitystarter.ActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.zalbenor.library.R
import com.zalbenor.library.controllers.StatusBarMode
import com.zalbenor.library.controllers.initImmersionBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// 避免重复的样板方法，提供现成可使用的快速实现
abstract class BaseBottomDialogFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {
	/**
	 * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
	 */
	protected lateinit var mBinding: T

	/**
	 * These status-bar fields are read once in onViewCreated, right after initDefault, so a
	 * subclass must change them in initDefault or earlier.
	 */
	protected var statusBarMode: StatusBarMode = StatusBarMode.IMMEPIC
	@ColorRes protected var statusBarColor: Int = android.R.color.white
	protected var statusBarDarkFont: Boolean = true
	protected var fixKeyboard: Boolean = false

	// Result Event start ---
	private var resultMap: MutableMap<Int, (Intent?) -> Unit> = mutableMapOf()
	// Result Event end ---

	// Rx observable start ---
	protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
	// Rx observable end ---


	protected abstract fun getLayoutId(): Int

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		mBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
		ActivityStarter.fill(getFragment(), savedInstanceState)
		return mBinding.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initDefault()
		initImmersionBar(this, statusBarMode, statusBarColor, statusBarDarkFont, fixKeyboard)
		// A false return from initData stops setup before the binding, init and click hooks run.
		if (!initData(arguments))
			throw IllegalArgumentException("Can't get the expect data from intent.")
		initDataBinding()
		init()
		initClicks()
	}

	protected open fun initDefault() {

	}

	protected open fun initData(argument: Bundle?): Boolean {
		return true
	}

	protected open fun init() {

	}

	protected open fun initDataBinding() {

	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		ActivityStarter.save(getFragment(), outState)
	}

	override fun onDestroy() {
		super.onDestroy()
		clearDisposable()
	}

	protected open fun initClicks() {

	}

	protected fun setTopView(vararg views: View) {
		views.forEach {
			// Padding is added to the current value on every call, so calling this twice on one
			// view adds the status-bar height twice.
			if (it.isPaddingRelative) {
				it.setPaddingRelative(
					it.paddingStart,
					it.paddingTop + ImmersionBar.getStatusBarHeight(getFragment()), // 额外添加上 statusBar 的 padding
					it.paddingEnd,
					it.paddingBottom
				)
			} else {
				it.setPadding(
					it.paddingLeft,
					it.paddingTop + ImmersionBar.getStatusBarHeight(getFragment()), // 额外添加上 statusBar 的 padding
					it.paddingRight,
					it.paddingBottom
				)
			}
		}
	}

	@JvmOverloads
	protected fun antiShakeClick(
		view: View,
		click: () -> Unit,
		unit: TimeUnit = TimeUnit.SECONDS,
		windowDuration: Long = 1
	) {
		addDisposable(
			view
				.clicks()
				.throttleFirst(windowDuration, unit) // 点击后进入一定时间的自动屏蔽使用
				.subscribe({
					click.invoke()
				}, {
					throw it
				})
		)
	}

	protected fun addDisposable(mDisposable: Disposable) {
		compositeDisposable.add(mDisposable)
	}


	protected fun clearDisposable() {
		// clear disposes the current subscriptions but keeps the container usable for later adds.
		compositeDisposable.clear()
	}

	@JvmOverloads
	protected fun registerResultEvent(intent: Intent? = null, requestCode: Int, event: (Intent?) -> Unit) {
		// Registering the same request code again replaces the earlier callback; a null intent
		// only stores the callback.
		resultMap[requestCode] = event
		if (intent != null) startActivityForResult(intent, requestCode)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		resultMap.let {
			// The callback runs only for RESULT_OK; other result codes and unregistered request
			// codes fall through to super, and entries are never removed.
			if (resultCode == Activity.RESULT_OK && it[requestCode] != null) {
				it[requestCode]?.invoke(data)
			} else {
				super.onActivityResult(requestCode, resultCode, data)
			}
		}
	}

	protected fun getFragment(): BaseBottomDialogFragment<T> = this

}

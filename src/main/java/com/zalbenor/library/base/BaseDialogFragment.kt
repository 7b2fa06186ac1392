/*
 * Runs a dialog's start-up in the same order as BaseActivity, split across the fragment lifecycle.
 * The binding is inflated and annotated arguments filled in onCreateView. onViewCreated then makes
 * the window transparent, applies the status-bar settings left by initDefault, checks the
 * arguments and calls the setup hooks. Throttled click subscriptions are cleared each time the
 * view is destroyed.
 */
package com.zalbenor.library.base

import activitystarter.ActivityStarter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.zalbenor.library.controllers.StatusBarMode
import com.zalbenor.library.controllers.initImmersionBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// 居中弹窗，与 BaseBottomDialogFragment 相同的生命周期
abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {
	protected lateinit var mBinding: T

	// 居中弹窗默认不动状态栏
	protected var statusBarMode: StatusBarMode = StatusBarMode.NONE
	@ColorRes protected var statusBarColor: Int = android.R.color.white
	protected var statusBarDarkFont: Boolean = true
	protected var fixKeyboard: Boolean = false

	/**
	 * Created on first use. It holds the throttled click subscriptions of the current view tree
	 * until onDestroyView clears it.
	 */
	protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

	protected abstract fun getLayoutId(): Int

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Called in onCreate so the no-title style is set before the dialog is built; theme 0
		// keeps the default dialog theme.
		setStyle(STYLE_NO_TITLE, 0)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToRoot is false because the fragment attaches the returned root itself.
		mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
		ActivityStarter.fill(this, savedInstanceState)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// 布局自带背景，窗口透明
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		initDefault()
		initImmersionBar(this, statusBarMode, statusBarColor, statusBarDarkFont, fixKeyboard)
		// arguments may be null when none were set. An override that needs them returns false,
		// which aborts with an exception.
		if (!initData(arguments))
			throw IllegalArgumentException("Can't get the expect data from arguments.")
		initDataBinding()
		init()
		initClicks()
	}

	protected open fun initDefault() {

	}

	protected open fun initData(argument: Bundle?): Boolean {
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

	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared with the view rather than on destroy, since throttled clicks belong to this one
		// view tree. clear leaves the container usable for a view created again.
		clearDisposable()
	}

	protected fun setTopViewByMargin(vararg views: View) {
		// requireContext throws if the fragment is not attached, so call this only while it is.
		addStatusBarMargin(requireContext(), views)
	}

	protected fun antiShakeClick(view: View, click: () -> Unit) {
		antiShakeClick(view, click, TimeUnit.SECONDS, 1)
	}

	protected fun antiShakeClick(view: View, click: () -> Unit, unit: TimeUnit, windowDuration: Long = 1) {
		addDisposable(throttledClicks(view, unit, windowDuration, click))
	}

	protected fun addDisposable(mDisposable: Disposable) {
		compositeDisposable.add(mDisposable)
	}

	protected fun clearDisposable() {
		compositeDisposable.clear()
	}
}

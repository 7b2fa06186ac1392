/*
 * Base fragments that inflate a data-binding layout from getLayoutId() and run one setup chain.
 * onViewCreated calls initDefault, applies the status bar fields, checks initData, and then calls
 * initDataBinding, init and initClicks in that order. Throttled click subscriptions collect in
 * compositeDisposable and are cleared with the view. LazyLoadFragment limits getData to once per
 * view; BaseTabFragment judges visibility by userVisibleHint and BaseTab2Fragment by the hidden
 * state.
 */
package com.zalbenor.library.base

import activitystarter.ActivityStarter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.zalbenor.library.controllers.StatusBarMode
import com.zalbenor.library.controllers.initImmersionBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// 避免重复的样板方法，提供现成可使用的快速实现
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
	protected lateinit var mBinding: T

	// 默认不改状态栏，由宿主 Activity 负责
	protected var statusBarMode: StatusBarMode = StatusBarMode.NONE
	/**
	 * These status bar fields are read once, in onViewCreated right after initDefault, so
	 * subclasses must set them there or earlier. The colour is used only in COLOR mode.
	 */
	@ColorRes protected var statusBarColor: Int = android.R.color.white
	protected var statusBarDarkFont: Boolean = true
	protected var fixKeyboard: Boolean = false

	/**
	 * Created on first use. clear() rather than dispose() keeps it usable, so a recreated view can
	 * add new subscriptions.
	 */
	protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

	protected abstract fun getLayoutId(): Int

	// 未 attach 时退回 Application，调用方可直接拿去启动页面
	override fun getContext(): Context = super.getContext() ?: Utils.getApp()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
		ActivityStarter.fill(this, savedInstanceState)
		return mBinding.root
	}

	/**
	 * initDefault runs before initImmersionBar so that its field changes take effect. If initData
	 * returns false, the chain stops with IllegalArgumentException; arguments may be null.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initDefault()
		initImmersionBar(this, statusBarMode, statusBarColor, statusBarDarkFont, fixKeyboard)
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
		// 点击订阅绑定在 view 上，view 销毁即清理
		clearDisposable()
	}

	protected fun setTopViewByMargin(vararg views: View) {
		// requireContext goes through the overridden getContext, so it falls back to the
		// Application instead of throwing.
		addStatusBarMargin(requireContext(), views)
	}

	protected fun antiShakeClick(view: View, click: () -> Unit) {
		antiShakeClick(view, click, TimeUnit.SECONDS, 1)
	}

	protected fun antiShakeClick(view: View, click: () -> Unit, unit: TimeUnit, windowDuration: Long = 1) {
		// The subscription joins compositeDisposable, so it ends when the view is destroyed;
		// windowDuration is counted in unit.
		addDisposable(throttledClicks(view, unit, windowDuration, click))
	}

	/**
	 * Without this name, the extension would compile to the same JVM signature as
	 * antiShakeClick(View, () -> Unit).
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
}

// 页面第一次显示时才 getData()；view 重建后重新加载。何时算显示由子类决定
abstract class LazyLoadFragment<T : ViewDataBinding> : BaseFragment<T>() {
	private var viewReady = false
	private var loaded = false

	protected open fun getData() {

	}

	protected abstract fun isShownToUser(): Boolean

	/**
	 * viewReady is set only after super returns, so a tryGetData call from init or the other hooks
	 * does nothing.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewReady = true
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewReady = false
		loaded = false
	}

	protected fun tryGetData() {
		if (viewReady && !loaded && isShownToUser()) {
			loaded = true
			getData()
		}
	}
}

// ViewPager（FragmentPagerAdapter 旧行为，setUserVisibleHint）中的页面
abstract class BaseTabFragment<T : ViewDataBinding> : LazyLoadFragment<T>() {
	@Suppress("DEPRECATION")
	override fun isShownToUser(): Boolean = userVisibleHint

	override fun onResume() {
		super.onResume()
		tryGetData()
	}

	@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		// isResumed defers a hint that arrives before onResume to the tryGetData call made there.
		if (isVisibleToUser && isResumed) tryGetData()
	}
}

// CommonTabLayout（add 全部再 hide/show）中的页面
abstract class BaseTab2Fragment<T : ViewDataBinding> : LazyLoadFragment<T>() {
	override fun isShownToUser(): Boolean = !isHidden

	/**
	 * This covers the tab shown first; tabs added hidden wait for onHiddenChanged(false).
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		tryGetData()
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) tryGetData()
	}
}

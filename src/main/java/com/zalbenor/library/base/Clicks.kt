/*
 * Helpers behind BaseFragment's throttled clicks and status bar margins.
 */
package com.zalbenor.library.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// 防抖点击：窗口期内只响应第一次点击。窗口在主线程 Looper 上计时，测试里 idleFor 即可推进
internal fun throttledClicks(view: View, unit: TimeUnit, windowDuration: Long, click: () -> Unit): Disposable =
	view.clicks()
		.throttleFirst(windowDuration, unit, AndroidSchedulers.mainThread())
		.subscribe({ click.invoke() }, { throw it })

// 每个 view 的 topMargin 加上 statusBar 的高度；重复调用会重复累加
internal fun addStatusBarMargin(context: Context, views: Array<out View>) {
	// The height is read once per call and added to every view.
	val height = ImmersionBar.getStatusBarHeight(context)
	views.forEach {
		// Views whose layoutParams are null or have no margins are skipped.
		val params = it.layoutParams as? ViewGroup.MarginLayoutParams ?: return@forEach
		params.topMargin += height
		// Reassigning the params makes the view lay out again with the new margin.
		it.layoutParams = params
	}
}

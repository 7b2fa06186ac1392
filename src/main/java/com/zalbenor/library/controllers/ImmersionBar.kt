/*
 * Applies a StatusBarMode to an activity or fragment through ImmersionBar. NONE does nothing,
 * COLOR paints the given colour with fitsSystemWindows, and other modes make the bar transparent;
 * every applied mode then sets font colour and keyboard handling.
 */
package com.zalbenor.library.controllers

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

enum class StatusBarMode {
	// 沉浸式：状态栏透明，内容延伸到状态栏下（配合 setTopViewByMargin）
	IMMEPIC,
	// 纯色状态栏，内容在状态栏下方
	COLOR,
	// 不处理
	NONE
}

fun initImmersionBar(
	activity: Activity,
	mode: StatusBarMode = StatusBarMode.IMMEPIC,
	@ColorRes color: Int = android.R.color.white,
	darkFont: Boolean = true,
	fixKeyboard: Boolean = false
) {
	// Unlike BaseFragment, the defaults here make the bar transparent.
	if (mode == StatusBarMode.NONE) return
	ImmersionBar.with(activity).setup(mode, color, darkFont, fixKeyboard)
}

fun initImmersionBar(
	fragment: Fragment,
	mode: StatusBarMode = StatusBarMode.IMMEPIC,
	@ColorRes color: Int = android.R.color.white,
	darkFont: Boolean = true,
	fixKeyboard: Boolean = false
) {
	// Fragments not attached to an activity are skipped.
	if (mode == StatusBarMode.NONE || fragment.activity == null) return
	// DialogFragment 没有 dialog（作为普通 Fragment 嵌入）时 ImmersionBar 无法处理
	if (fragment is DialogFragment && fragment.dialog == null) return
	ImmersionBar.with(fragment).setup(mode, color, darkFont, fixKeyboard)
}

private fun ImmersionBar.setup(mode: StatusBarMode, @ColorRes color: Int, darkFont: Boolean, fixKeyboard: Boolean) {
	when (mode) {
		StatusBarMode.COLOR -> statusBarColor(color).fitsSystemWindows(true)
		else -> transparentStatusBar()
	}
	// ImmersionBar applies the chained settings when init() is called, so it stays last.
	statusBarDarkFont(darkFont).keyboardEnable(fixKeyboard).init()
}

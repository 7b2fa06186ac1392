/*
 * A dialog showing only an indeterminate ProgressBar on a transparent window.
 */
package com.zalbenor.library.okgo

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

// 请求时的加载框：透明背景上的一个转圈
class LoadingDialog(context: Context) : Dialog(context) {
	init {
		// Must come before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(ProgressBar(context))
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// Outside taps don't close it; the back key still can, since the dialog stays cancelable.
		setCanceledOnTouchOutside(false)
	}
}

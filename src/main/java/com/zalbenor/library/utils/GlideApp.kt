/*
 * Glide image-loading shortcuts that all end in the Context overload, which skips finishing or
 * destroyed activities.
 */
package com.zalbenor.library.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.IdRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun glideShow(context: Context, url: String?, iv: ImageView) {
	// 已销毁的 Activity 上 Glide 会抛异常，回调晚到时直接忽略
	if (context is Activity && (context.isDestroyed || context.isFinishing)) return
	Glide.with(context).load(url).into(iv)
}

/**
 * The check above only sees an Activity passed directly, not one wrapped inside the view's
 * context.
 */
fun glideShow(iv: ImageView, url: String?) = glideShow(iv.context, url, iv)

@JvmName("glideShowOn")
fun ImageView.glideShow(url: String?) = glideShow(context, url, this)

fun BaseViewHolder.glideShow(context: Context, url: String?, @IdRes id: Int): BaseViewHolder {
	glideShow(context, url, getView<ImageView>(id))
	return this
}

/*
 * Image picking through PictureSelector, plus image compression. pick builds a gallery-only
 * selector with no camera or GIFs, single or multiple by max and optionally cropped 1:1. It
 * returns non-empty results through BaseActivity.registerResultEvent when it can, or through the
 * library's listener otherwise. compress decodes off the main thread, shrinks the picture until
 * its JPEG fits a byte limit, writes it to cacheDir and posts the path back to the main thread.
 */
package com.zalbenor.library.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.zalbenor.library.base.BaseActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.concurrent.thread

// 注意：本包内的 Unit 指这个枚举，kotlin.Unit 需写全名
enum class Unit(val bytes: Long) {
	/**
	 * Byte multipliers; mb is 1048576.
	 */
	b(1), kb(1024), mb(1024 * 1024)
}

private const val REQUEST_PICK = 0x51C

fun selectPic(activity: Activity, max: Int = 1, callback: (List<LocalMedia>) -> kotlin.Unit) =
	pick(activity, max, false, callback)

// 选择后裁剪（1:1）
fun selectCutPic(activity: Activity, max: Int = 1, callback: (List<LocalMedia>) -> kotlin.Unit) =
	pick(activity, max, true, callback)

// 选择结果经 Activity 的 onActivityResult 返回（BaseActivity.registerResultEvent），测试可直接给出 RESULT_OK 结果
private fun pick(activity: Activity, max: Int, crop: Boolean, callback: (List<LocalMedia>) -> kotlin.Unit) {
	// A max of zero or less starts nothing and never calls back.
	if (max <= 0) return
	// A max of 1 picks single mode with direct return; a larger max allows up to max images.
	val model = PictureSelector.create(activity)
		.openGallery(PictureMimeType.ofImage())
		.imageEngine(GlideEngine)
		.selectionMode(if (max == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
		.maxSelectNum(max)
		.isSingleDirectReturn(max == 1)
		.isCamera(false) // 这里没有相机
		.isGif(false)
		.isCompress(false)
		.isEnableCrop(crop)
	if (crop) model.withAspectRatio(1, 1)
	if (activity is BaseActivity<*>) {
		// 自己启动而不用 forResult(requestCode)：后者 800ms 内的第二次调用会被静默丢弃
		PictureSelectionConfig.getInstance().isCallbackMode = false
		val intent = Intent(activity, PictureSelectorActivity::class.java)
		// Empty results never reach the callback.
		activity.registerResultEvent(intent, REQUEST_PICK) { data ->
			PictureSelector.obtainMultipleResult(data).takeIf { it.isNotEmpty() }?.let(callback)
		}
	} else {
		model.forResult(object : OnResultCallbackListener<LocalMedia> {
			override fun onResult(result: List<LocalMedia>?) {
				result?.takeIf { it.isNotEmpty() }?.let(callback)
			}

			override fun onCancel() {
			}
		})
	}
}

// 裁剪 > 压缩 > Android Q 沙盒 > 真实路径 > 原始路径
fun LocalMedia.availablePath(): String =
	listOf(cutPath, compressPath, androidQToPath, realPath).firstOrNull { !it.isNullOrEmpty() } ?: path ?: ""

// 压缩为不超过 size×unit 的 JPEG（写入 cacheDir），在后台线程完成，回调在主线程；失败时回调原路径
fun String.compress(context: Context, callback: (String) -> kotlin.Unit, size: Int = 500, unit: Unit = Unit.kb) {
	val source = this
	// Example: the defaults give 500 × 1024 = 512000 bytes.
	val limit = size * unit.bytes
	// Only the application context reaches the thread, so no Activity is held while it runs.
	val dir = context.applicationContext.cacheDir
	thread(name = "compress") {
		// Any exception or a null result falls back to the original path.
		val result = runCatching { compressTo(source, limit, dir) }.getOrNull() ?: source
		Handler(Looper.getMainLooper()).post { callback(result) }
	}
}

private fun compressTo(source: String, limit: Long, dir: File): String? {
	val file = File(source)
	// A file already within 1..limit bytes is returned as is, with no copy.
	if (file.length() in 1..limit) return source
	// Reads the dimensions only, without decoding pixels.
	val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
	decode(file, bounds)
	var sample = 1
	// Doubles the sample until both sides fit within 2048: a 5000×3000 image gets sample 4, giving
	// 1250×750.
	while (bounds.outWidth / sample > 2048 || bounds.outHeight / sample > 2048) sample *= 2
	var bitmap = decode(file, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
	val out = ByteArrayOutputStream()
	var quality = 90
	// Quality steps down 90, 80, … 10. If still too large at 10, the bitmap shrinks to 3/4 and
	// quality restarts at 90. This repeats until a side is 64 or less, and then the last bytes are
	// written even if over the limit.
	while (true) {
		// reset reuses the buffer so each try measures only its own output.
		out.reset()
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
		if (out.size() <= limit) break
		if (quality > 10) {
			quality -= 10
		} else if (bitmap.width > 64 && bitmap.height > 64) {
			// 质量已降到底仍然过大，缩小尺寸再来
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * 3 / 4, bitmap.height * 3 / 4, true)
			quality = 90
		} else break
	}
	// The timestamp plus source name gives each output its own name in cacheDir.
	val target = File(dir, "compress_${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
	target.writeBytes(out.toByteArray())
	return target.absolutePath
}

// 用流解码（decodeFile 在 Robolectric/JDK17 下关闭文件描述符会失败）
private fun decode(file: File, options: BitmapFactory.Options): Bitmap? =
	file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) }

/**
 * All four loaders put the image into imageView with Glide; the long-image view and callback are
 * not used.
 */
private object GlideEngine : ImageEngine {
	override fun loadImage(context: Context, url: String, imageView: ImageView) {
		Glide.with(context).load(url).into(imageView)
	}

	override fun loadImage(
		context: Context,
		url: String,
		imageView: ImageView,
		longImageView: SubsamplingScaleImageView?,
		callback: OnImageCompleteCallback?
	) {
		Glide.with(context).load(url).into(imageView)
	}

	override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
		Glide.with(context).load(url).into(imageView)
	}

	override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
		Glide.with(context).load(url).into(imageView)
	}
}

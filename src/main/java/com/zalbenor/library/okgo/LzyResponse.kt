/*
 * The envelope Gson fills for JsonCallback, which rejects any code other than 1.
 */
package com.zalbenor.library.okgo

// 服务端统一返回 {"code":1,"msg":"…","data":…}，code 为 1 表示成功
class LzyResponse<T>(
	@JvmField var code: Int,
	@JvmField var msg: String,
	@JvmField var data: T
) {
	override fun toString(): String = "LzyResponse(code=$code, msg=$msg, data=$data)"
}

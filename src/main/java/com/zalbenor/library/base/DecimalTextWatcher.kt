/*
 * Trims text typed into an EditText to a set number of decimal places.
 */
package com.zalbenor.library.base

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// 小数点后最多保留 decimals 位，多输入的位数直接删掉
open class DecimalTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

	}

	override fun afterTextChanged(s: Editable?) {
		if (s == null) return
		val dot = s.indexOf('.')
		if (dot < 0) return
		if (dot == 0) {
			// ".5" 补成 "0.5"，删改会再次回调本方法
			s.insert(0, "0")
			return
		}
		// With decimals 2 and "3.14159": dot is 1, end is 4, leaving "3.14". With decimals 0 the
		// dot is removed too, so "3.5" becomes "3".
		val end = if (decimals <= 0) dot else dot + 1 + decimals
		if (s.length > end) {
			s.delete(end, s.length)
			// Keeps the cursor inside the shortened text.
			if (editText.selectionEnd > s.length) editText.setSelection(s.length)
		}
	}
}

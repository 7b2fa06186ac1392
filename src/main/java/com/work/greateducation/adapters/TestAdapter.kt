/*
 * Shows count empty rows in any given layout; convert binds nothing, so each row shows the layout
 * as inflated.
 */
package com.work.greateducation.adapters

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TestAdapter(@LayoutRes private var layoutId: Int, var count: Int = 5) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {
    init {
        // Fills the list with `count` placeholder items
        val list = arrayListOf<Any>()
        // A count of zero or less gives an empty range, so the list has no rows.
        for (i in 1..count) {
            list.add(Any())
        }
        setNewData(list)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
    }
}

/*
 * Keeps a list capped at max real items plus one trailing add cell. Every change to the data goes
 * through syncAddItem, which drops any add cells and appends a fresh one while the list is short
 * of max. Clicks on the add cell go to the add listener; other clicks go to the usual item
 * listener.
 */
package com.zalbenor.library.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// isAdd 为 true 的是末尾的“添加”格
open class BaseAddBean(val isAdd: Boolean = false)

// 末尾带一个“添加”格的列表，真实条目达到 max 时隐藏添加格，删除后再出现
abstract class BaseAddAdapter<T : BaseAddBean, VH : BaseViewHolder>(
	private val max: Int,
	@LayoutRes layoutResId: Int
) : BaseQuickAdapter<T, VH>(layoutResId) {
	private var onAdd: (() -> Unit)? = null

	// 不含添加格的真实条目
	val realItems: List<T> get() = data.filter { !it.isAdd }

	/**
	 * Runs in this class's constructor, before a subclass's own properties are set, so getAddItem
	 * must not depend on them.
	 */
	init {
		syncAddItem()
	}

	protected abstract fun getAddItem(): T

	protected abstract fun convertAdd(helper: VH, item: T)

	protected abstract fun convertNotAdd(helper: VH, item: T)

	fun setOnAddListener(listener: () -> Unit) {
		onAdd = listener
	}

	/**
	 * Example: with max 9 and 7 real items this gives 2; with 10 real items it gives 0 rather than
	 * -1.
	 */
	fun canAddCount(): Int = (max - realItems.size).coerceAtLeast(0)

	override fun convert(holder: VH, item: T) {
		if (item.isAdd) convertAdd(holder, item) else convertNotAdd(holder, item)
	}

	override fun addData(newData: Collection<T>) {
		// Add cells in the input are dropped and at most canAddCount items kept. With max 3 and
		// two real items, adding two keeps only the first, and syncAddItem then appends no add
		// cell.
		val items = realItems + newData.filter { !it.isAdd }.take(canAddCount())
		data.clear()
		data.addAll(items)
		syncAddItem()
		notifyDataSetChanged()
	}

	override fun addData(data: T) {
		addData(listOf(data))
	}

	override fun setList(list: Collection<T>?) {
		data.clear()
		// A null list leaves only the add cell, and only when max is above 0. A longer list is cut
		// to its first max real items.
		list?.filter { !it.isAdd }?.take(max)?.let { data.addAll(it) }
		syncAddItem()
		notifyDataSetChanged()
	}

	override fun removeAt(position: Int) {
		// Returns without change for a position past the end, where getOrNull gives null, and for
		// the add cell, where isAdd is true. Only a real item, where isAdd is false, is removed.
		if (data.getOrNull(position)?.isAdd != false) return
		data.removeAt(position)
		syncAddItem()
		notifyDataSetChanged()
	}

	// 添加格只在最后一个，且仅在未满时存在
	private fun syncAddItem() {
		data.removeAll { it.isAdd }
		if (data.size < max) data.add(getAddItem())
	}

	override fun bindViewClickListener(viewHolder: VH, viewType: Int) {
		super.bindViewClickListener(viewHolder, viewType)
		viewHolder.itemView.setOnClickListener {
			// Adjusts for header rows, so with one header a holder at adapter position 3 is data
			// item 2. An unbound holder gives a negative index, which getOrNull turns into a
			// skipped click.
			val position = viewHolder.bindingAdapterPosition - headerLayoutCount
			val item = data.getOrNull(position) ?: return@setOnClickListener
			if (item.isAdd) onAdd?.invoke()
			else if (getOnItemClickListener() != null) setOnItemClick(it, position)
		}
	}
}

/*
 * Drives a SmartRefreshLayout and a BaseQuickAdapter for paged lists. A pull or refresh() asks
 * requestData for page 1, and loading more asks for page + 1. The caller passes the result to
 * handleRefreshableData, which replaces or appends rows and ends the layout's spinner.
 */
package com.zalbenor.library.controllers

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 下拉刷新 + 上拉加载的分页列表：refresh() 取第 1 页，加载更多取下一页，结果交给 handleRefreshableData
class RefreshableController<T, VH : BaseViewHolder, A : BaseQuickAdapter<T, VH>>(
	val refreshLayout: SmartRefreshLayout,
	val adapter: A
) {
	// 已加载到的页码
	var page: Int = 0
		private set

	// 正在请求的页码
	private var requestingPage: Int = 1

	/**
	 * Each call must lead to a handleRefreshableData call, or the layout keeps refreshing or
	 * loading.
	 */
	var requestData: (Int) -> Unit = {}

	init {
		refreshLayout.setOnRefreshListener { refresh() }
		refreshLayout.setOnLoadMoreListener { request(page + 1) }
	}

	@JvmName("requestDataBy")
	fun setRequestData(block: (Int) -> Unit) {
		requestData = block
	}

	fun refresh() {
		refreshLayout.setNoMoreData(false)
		request(1)
	}

	private fun request(page: Int) {
		requestingPage = page
		requestData(page)
	}

	fun handleRefreshableData(list: List<T>) {
		if (requestingPage <= 1) {
			adapter.setList(list)
			page = 1
			refreshLayout.finishRefresh()
			if (list.isEmpty()) refreshLayout.setNoMoreData(true)
		} else if (list.isEmpty()) {
			// Example: with page 1 loaded, page 2 comes back empty; page stays 1 and load-more is
			// closed.
			refreshLayout.finishLoadMoreWithNoMoreData()
		} else {
			adapter.addData(list)
			page = requestingPage
			refreshLayout.finishLoadMore()
		}
	}
}

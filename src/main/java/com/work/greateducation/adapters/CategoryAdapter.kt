/*
 * Binds HomeBean.Category entries to item_category rows. glideShow loads the icon value into the
 * icon image view using the adapter's context, and the name goes into the name text view.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenor.library.utils.glideShow
import com.work.greateducation.R
import com.work.greateducation.beans.HomeBean

class CategoryAdapter : BaseQuickAdapter<HomeBean.Category, BaseViewHolder>(R.layout.item_category) {

    override fun convert(helper: BaseViewHolder, item: HomeBean.Category) {
        item?.let {
            helper.glideShow(context, it.icon, R.id.icon)
                .setText(R.id.name, it.name)
        }
    }
}

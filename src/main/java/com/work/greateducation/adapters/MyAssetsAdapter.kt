/*
 * Binds each MyAssets entry to an item_my_assets row with its name and its count followed by the 个
 * suffix; for example, count 3 shows "3个".
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.work.greateducation.R
import com.work.greateducation.beans.MyAssets

class MyAssetsAdapter : BaseQuickAdapter<MyAssets, BaseViewHolder>(R.layout.item_my_assets) {

    override fun convert(helper: BaseViewHolder, item: MyAssets) {
        item?.let {
            helper.setText(R.id.count, it.count.toString() + "个")
                .setText(R.id.name, it.name)
        }
    }
}

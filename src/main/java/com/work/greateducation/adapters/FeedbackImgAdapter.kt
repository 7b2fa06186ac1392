/*
 * Shows feedback images in item_feedback_img cells on top of BaseAddAdapter, which receives 4 and
 * chooses whether convertNotAdd or convertAdd binds each item. Chosen images load through
 * glideShow with the delete marker shown. The add cell shows the upload icon with the marker
 * hidden.
 */
package com.work.greateducation.adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenor.library.base.BaseAddAdapter
import com.zalbenor.library.utils.glideShow
import com.work.greateducation.R
import com.work.greateducation.beans.FeedbackImgBean

class FeedbackImgAdapter : BaseAddAdapter<FeedbackImgBean, BaseViewHolder>(4, R.layout.item_feedback_img) {

    override fun convertNotAdd(helper: BaseViewHolder, item: FeedbackImgBean) {
        helper.glideShow(context, item.path, R.id.img)
            .setVisible(R.id.delete, true)
    }

    override fun convertAdd(helper: BaseViewHolder, item: FeedbackImgBean) {
        helper.setImageResource(R.id.img, R.mipmap.icon_shangchuan)
            .setVisible(R.id.delete, false)
    }

    /**
     * Marker item for the add cell, built with isAdd = true.
     */
    override fun getAddItem() = FeedbackImgBean(isAdd = true)
}

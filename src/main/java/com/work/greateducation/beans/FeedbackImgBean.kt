package com.work.greateducation.beans

import com.zalbenor.library.base.BaseAddBean

/**
 * 描述 添加页bean
 */
class FeedbackImgBean(
    val path: String = "",
    isAdd: Boolean = false
) : BaseAddBean(isAdd)

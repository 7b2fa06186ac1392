package com.work.greateducation.beans

/**
 * 描述 指南详情
 */
data class GuideDetailBean(
    val url: String,
    val title: String
)

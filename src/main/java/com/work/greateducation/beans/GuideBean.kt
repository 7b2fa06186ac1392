package com.work.greateducation.beans

/**
 * 描述 指南列表
 */
data class GuideBean(
    val id: Int,
    val title: String
)

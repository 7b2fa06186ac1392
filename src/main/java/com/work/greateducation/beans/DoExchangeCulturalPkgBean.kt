package com.work.greateducation.beans

/**
 * 描述 点击兑换文化礼包
 */
data class DoExchangeCulturalPkgBean(
    val state: Int
)

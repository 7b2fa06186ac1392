package com.work.greateducation.beans

/**
 * 描述 支付订单bean: data is the Alipay order string handed to PayTask
 */
data class PayBean(
    val data: String
)

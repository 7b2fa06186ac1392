package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

/**
 * 描述 我的文化礼包
 */
data class CulturalPkgBean(
    val activity: String,
    @SerializedName("buy_time")
    val buyTime: String,
    @SerializedName("daily_release")
    val dailyRelease: String,
    @SerializedName("end_time")
    val endTime: String,
    val id: Int,
    val name: String,
    @SerializedName("not_released")
    val notReleased: String,
    val released: String,
    @SerializedName("total_release")
    val totalRelease: String
)

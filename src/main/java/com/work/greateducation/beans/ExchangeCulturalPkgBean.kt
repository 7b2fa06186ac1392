package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

/**
 * 描述 兑换文化礼包
 */
data class ExchangeCulturalPkgBean(
    val activity: String,
    val balance: String,
    @SerializedName("have_number")
    var haveNumber: Int,
    @SerializedName("daily_release")
    val dailyRelease: String,
    val duration: String,
    @SerializedName("highest_number")
    val highestNumber: Int,
    val id: Int,
    val name: String,
    @SerializedName("total_release")
    val totalRelease: String
)

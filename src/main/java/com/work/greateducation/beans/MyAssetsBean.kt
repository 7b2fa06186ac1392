/*
 * Holds a user's asset amounts parsed by Gson, with snake_case JSON keys mapped onto camelCase
 * properties through SerializedName.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

/**
 * Only lockCrystal is a Double; every other amount stays a String.
 */
data class MyAssetsBean(
    @SerializedName("available_atr")
    val availableAtr: String,
    val cma: String,
    val crystal: String,
    val gbt: String,
    val gbtg: String,
    @SerializedName("lock_crystal")
    val lockCrystal: Double,
    @SerializedName("performance_atr")
    val performanceAtr: String,
    @SerializedName("stock_right")
    val stockRight: String,
    val usdt: String,
    val voucher: String
)

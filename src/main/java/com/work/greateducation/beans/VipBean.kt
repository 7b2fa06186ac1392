/*
 * Gson maps a JSON object into VipBean along with its nested list of Data title pairs, and
 * SerializedName binds the snake_case keys.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class VipBean (
    val activity: Int,
    val data: List<Data>,
    val level: String,
    @SerializedName("level_activity") val levelActivity: Int,
    @SerializedName("next_level") val nextLevel: String,
    @SerializedName("service_charge") val serviceCharge: String
) {
    data class Data (
        val title1: String,
        val title2: String
    )
}

/*
 * Holds one detail record; Gson maps the JSON key create_time onto createTime.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class CulturalFruitDetailBean(
    val balance: String,
    val content: String,
    @SerializedName("create_time")
    val createTime: String,
    val state: Int
)

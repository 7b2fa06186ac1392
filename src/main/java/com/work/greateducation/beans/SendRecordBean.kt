/*
 * Holds one send record with its create_time, mobile and number, all as strings.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class SendRecordBean(
    @SerializedName("create_time")
    val createTime: String,
    val mobile: String,
    val number: String
)

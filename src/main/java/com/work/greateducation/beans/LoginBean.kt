/*
 * Gson maps the JSON key "pay_type" onto payType; the other fields use their own names as keys.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class LoginBean(
    @SerializedName("pay_type")
    val payType: Int,
    val is_complete:Int,
    val token: String,
    val type: Int,
    val id:Int
)

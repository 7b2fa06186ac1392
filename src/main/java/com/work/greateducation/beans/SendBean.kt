/*
 * Holds balance, level and service charge as strings, reading serviceCharge from the
 * service_charge key.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class SendBean(
    val balance: String,
    val level: String,
    @SerializedName("service_charge")
    val serviceCharge: String
)

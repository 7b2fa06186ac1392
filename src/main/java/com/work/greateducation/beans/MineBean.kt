/*
 * Immutable record read by Gson, where the SerializedName annotations map snake_case JSON keys
 * onto camelCase properties and unannotated fields keep their own names.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class MineBean(
    val activity: Int,
    val avatar: String,
    @SerializedName("bag_number")
    val bagNumber: Int,
    val balance: String,
    val declare: Int,
    val id: Int,
    @SerializedName("id_number")
    val idNumber: String,
    val identity: Int,
    @SerializedName("invitation_code")
    val invitationCode: String,
    val level: String,
    val mobile: String,
    @SerializedName("real_name")
    val realName: String,
    val segment: Int,
    @SerializedName("user_name")
    val userName: String
)

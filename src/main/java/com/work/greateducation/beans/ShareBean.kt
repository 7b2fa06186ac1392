/*
 * Pairs an invitation URL with its invitation code, both read from snake_case JSON keys.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class ShareBean(
    @SerializedName("invitation_url")
    val invitationUrl: String,
    @SerializedName("invitation_code")
    val invitationCode: String
)

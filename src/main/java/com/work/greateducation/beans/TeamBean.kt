/*
 * Gson maps a team JSON object into these classes: a top-level record that holds a list of nested
 * User records.
 */
package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

data class TeamBean (
    @SerializedName("recommend_mobile") val recommendMobile: String,
    @SerializedName("team_activity") val teamActivity: Int,
    val user: List<User>
) {
    /**
     * Fields without SerializedName bind to JSON keys that match their Kotlin names exactly.
     */
    data class User (
        val segment: Int,
        val activity: Int,
        val avatar: String,
        val id: Int,
        val mobile: String,
        @SerializedName("team_activity") val teamActivity: Int,
        @SerializedName("team_count") val teamCount: Int,
        @SerializedName("user_name") val userName: String
    )
}

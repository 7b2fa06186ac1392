/*
 * Holds a total activity value plus a list of per-entry activity records.
 */
package com.work.greateducation.beans

data class AtyDetailBean(
    val activity: Int,
    val date: MutableList<Date>
) {
    data class Date(
        val activity: String,
        val id: Int,
        val name: String,
        val number: String
    )
}

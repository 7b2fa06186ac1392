/*
 * Carries a notice's numeric id and its title as one immutable value.
 */
package com.work.greateducation.beans

data class NoticeBean(
    val id: Int,
    val title: String
)

/*
 * Immutable pair of a name and a count, with the count kept as text.
 */
package com.work.greateducation.beans

data class MyAssets(
    val name: String,
    val count: String
)

/*
 * Holds a question with its answer, balance, type and list of options.
 */
package com.work.greateducation.beans

data class QuestionBean(
    val answer: String,
    val balance: Double,
    val id: Int,
    val option: List<Option>,
    val title: String,
    val type: Int
) {
    /**
     * Each entry pairs an option string with its content string.
     */
    data class Option(
        val content: String,
        val option: String
    )
}

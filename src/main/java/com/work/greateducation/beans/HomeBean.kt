/*
 * Holds one parsed response as immutable values: a numeric balance plus lists of nested banner,
 * category, notice and task records.
 */
package com.work.greateducation.beans

data class HomeBean(
    val balance: Double,
    val banner: List<Banner>,
    val category: List<Category>,
    val notice: List<Notice>,
    val task: List<Task>
) {
    data class Banner(
        val img: String
    )

    data class Category(
        val icon: String,
        val id: Int,
        val name: String
    )

    data class Notice(
        val title: String
    )

    data class Task(
        val date: String,
        val state: Int
    )
}

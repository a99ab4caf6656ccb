/*
 * Describes one task list tab with its status type, a name value, a count and a focus flag. Each
 * Type carries the server status string plus the sort field and direction used to order that list.
 */
package com.bellavex.common.model

import com.bellavex.common.utils.Constants

data class TaskTab(
    val type: Type = Type.PENDING,
    val name: Int = 0,
    var count: Int = 0,
    var isFocused: Boolean = false
) {
    enum class Type(
        val value: Int, val serverName: String,
        val sortBy: String,
        val orderBy: String,
    ) {
        PENDING(
            0, "pending", "time_book_order",
            Constants.ORDER_BY.ASC.value
        ),
        ASSIGNED(
            1, "assigned", "updatedAt",
            Constants.ORDER_BY.DESC.value
        ),
        COMPLETED(
            2, "completed", "time_completed",
            Constants.ORDER_BY.DESC.value
        ),
        UNPAID(
            3, "unpaid", "time_completed",
            Constants.ORDER_BY.DESC.value
        );

        companion object {
            /**
             * Matches on serverName, not the numeric value. Null or unknown input falls back to
             * PENDING, so "archived" gives PENDING.
             */
            fun getByValue(value: String?): Type {
                return values().firstOrNull { it.serverName == value } ?: PENDING
            }
        }
    }
}

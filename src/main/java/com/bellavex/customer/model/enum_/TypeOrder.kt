/*
 * Maps an order-type string to its constant and falls back to Current when nothing matches.
 */
package com.bellavex.customer.model.enum_

enum class TypeOrder(val type: String) {
    Current("current"),
    Schedule("schedule"),
    Past("past");

    companion object {
        /**
         * Cached once, because values() returns a new array on each call.
         */
        private val values = values()

        fun getByValue(value: String?): TypeOrder {
            values.forEach {
                if (it.type == value) return it
            }

            return Current
        }
    }
}

// Stands in for the Iterable marketing SDK's IterableHelper (only its callback type), which no
// registry serves.
package com.iterable.iterableapi

class IterableHelper {
    fun interface IterableActionHandler {
        fun execute(data: String?)
    }
}

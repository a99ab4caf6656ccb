// Stands in for the Iterable marketing SDK's IterableApi, which no registry serves. The Iterable
// service is not connected here, so links are not tracked: the user id is only kept and a link is
// handed back as it came.
package com.iterable.iterableapi

class IterableApi private constructor() {
    private var userId: String? = null

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    companion object {
        private val instance = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = instance

        /** Hands [uri] to [onCallback] unchanged: there is no tracking link to resolve. */
        @JvmStatic
        fun getAndTrackDeeplink(uri: String, onCallback: IterableHelper.IterableActionHandler) {
            onCallback.execute(uri)
        }
    }
}

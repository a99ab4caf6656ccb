/*
 * Wraps the notification endpoints and adds config.type from the injected BaseConfig to all three
 * calls, so the same code serves whichever type the config names. @Singleton keeps one instance
 * per Dagger component.
 */
package com.bellavex.common.repository

import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.Notification
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.response.NotificationListResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRepository @Inject constructor(private val config: BaseConfig, private val service: CommonAPIs) {

    fun getNotificationDetails(id: String): Single<BaseResponse<Notification>> {
        return service.getNotificationDetails(config.type, id)
    }

    fun getNotifications(page: Int): Single<NotificationListResponse> {
        return service.getNotifications(config.type, page)
    }

    /**
     * Returns a Completable, so callers only learn success or failure, with no body.
     */
    fun markReadNotification(id: String): Completable {
        return service.markReadNotification(config.type, id)
    }
}

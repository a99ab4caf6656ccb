/*
 * Binds BaseResponse to a notification payload with total and unread counts, both zero by default,
 * plus a nullable list.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.Notification

class NotificationListResponse : BaseResponse<NotificationListResponse.Data>() {
    class Data {
        var total: Int = 0
        var unread: Int = 0
        var data: ArrayList<Notification>? = null
    }
}

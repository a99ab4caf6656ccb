/*
 * Binds BaseResponse to a single ScheduleSettings value as its payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.ScheduleSettings

class ScheduleSettingsResponse : BaseResponse<ScheduleSettings>()

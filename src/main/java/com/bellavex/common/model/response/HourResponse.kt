/*
 * Binds BaseResponse to an ArrayList of ScheduleSettings.Hour values as payload.
 */
package com.bellavex.common.model.response

import com.bellavex.common.model.ScheduleSettings

class HourResponse : BaseResponse<ArrayList<ScheduleSettings.Hour>>()
